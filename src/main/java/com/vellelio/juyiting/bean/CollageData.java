/*
 * Read-only group-buy setup: the goods with its price range and photos, start, end and valid
 * times, a number limit and a list of CreateItemBean entries. Times and the limit are all Strings,
 * so callers parse them before comparing.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class CollageData {
    private GoodsBean goods;
    private String startTime;
    private String endTime;
    private String validTime;
    /**
     * Held as text, not an int, and null when absent, so parsing must guard against both null and
     * non-numeric values.
     */
    private String numLimit;
    private List<CreateItemBean> items;

    public GoodsBean getGoods() {
        return goods;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getNumLimit() {
        return numLimit;
    }

    public List<CreateItemBean> getItems() {
        return items;
    }

    /**
     * price, minPrice and maxPrice are separate texts, and nothing here keeps price within the min
     * to max range.
     */
    public static class GoodsBean {
        private String price;
        private String id;
        private String name;
        private String minPrice;
        private String maxPrice;
        private List<String> photoKeys;
    
        public String getPrice() {
            return price;
        }
    
        public String getId() {
            return id;
        }
    
        public String getName() {
            return name;
        }
    
        public String getMinPrice() {
            return minPrice;
        }
    
        public String getMaxPrice() {
            return maxPrice;
        }
    
        public List<String> getPhotoKeys() {
            return photoKeys;
        }
    }
}
