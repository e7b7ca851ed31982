/*
 * Read-only list of group-buy listings. Each has an id, start and end times, the lowest group and
 * sale prices, and the goods name and photo keys. getData() returns null when the list is absent,
 * so callers guard before iterating.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class CollageGoodsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private GoodsBean goods;
        private String startTime;
        private String endTime;
        /**
         * Both minimum prices are text, so compare them only after parsing. In string order "10"
         * sorts before "9".
         */
        private String minGroupPrice;
        private String minSalePrice;
    
        public String getId() {
            return id;
        }
    
        public GoodsBean getGoods() {
            return goods;
        }
    
        public String getStartTime() {
            return startTime;
        }
    
        public String getEndTime() {
            return endTime;
        }
    
        public String getMinGroupPrice() {
            return minGroupPrice;
        }
    
        public String getMinSalePrice() {
            return minSalePrice;
        }

        public static class GoodsBean {
            private String name;
            private List<String> photoKeys;
        
            public String getName() {
                return name;
            }
        
            public List<String> getPhotoKeys() {
                return photoKeys;
            }
        }
    }
}
