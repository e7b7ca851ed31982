/*
 * One page of goods results: the entries, a hasNext flag and a pageIndex for paging, and a code
 * with a message.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class GoodsListBean {
    private List<DataBean> data;
    /**
     * hasNext defaults to false, so an unset flag reads as "no further page".
     */
    private boolean hasNext;
    private int code;
    private int pageIndex;
    private String message;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public int getCode() {
        return code;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        /**
         * The field and its getter are spelled goosdId; anything that fills fields by name must
         * use that exact spelling, or the id stays null.
         */
        private String goosdId;
        private boolean newComer;
        private boolean speed;
        private String name;
        private String price;
        /**
         * price and stock are Strings here, unlike the int stock in GoodsDetailModel.
         */
        private String stock;
        private List<String> photoKeys;
    
        public String getGoosdId() {
            return goosdId;
        }
    
        public boolean isNewComer() {
            return newComer;
        }
    
        public boolean isSpeed() {
            return speed;
        }
    
        public String getName() {
            return name;
        }
    
        public String getPrice() {
            return price;
        }
    
        public String getStock() {
            return stock;
        }
    
        public List<String> getPhotoKeys() {
            return photoKeys;
        }
    }
}
