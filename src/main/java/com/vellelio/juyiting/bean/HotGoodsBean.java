/*
 * Envelope with an int code and type, a to string, a message, and a nested goods record.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class HotGoodsBean {
    /**
     * code and type are ints that read 0 when absent.
     */
    private int code;
    private String to;
    private String message;
    private int type;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getTo() {
        return to;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean has the same fields as HotGoods but is read-only; its flag is stored as isSpeed and
     * read through isIsSpeed().
     */
    public static class DataBean {
        private String id;
        private String name;
        private String price;
        private boolean isSpeed;
        private List<String> photos;
        private List<String> photoKeys;
    
        public String getId() {
            return id;
        }
    
        public String getName() {
            return name;
        }
    
        public String getPrice() {
            return price;
        }
    
        public boolean isIsSpeed() {
            return isSpeed;
        }
    
        public List<String> getPhotos() {
            return photos;
        }
    
        public List<String> getPhotoKeys() {
            return photoKeys;
        }
    }
}
