/*
 * Summarises one group goods entry: a minimum group price and a group count, both kept as strings,
 * plus a nested goods record with id, name and photo keys.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class GroupGoodsBean {
    private String minGroupPrice;
    private String groupCount;
    private GoodsBean goods;

    public String getMinGroupPrice() {
        return minGroupPrice;
    }

    public String getGroupCount() {
        return groupCount;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public static class GoodsBean {
        private String id;
        private List<String> photoKeys;
        private String name;
        /**
         * isSelfOperated is read through isIsSelfOperated(), which keeps the field's own prefix,
         * unlike GoodsDetailModel.isSelfOperated().
         */
        private boolean isSelfOperated;
    
        public String getId() {
            return id;
        }
    
        public List<String> getPhotoKeys() {
            return photoKeys;
        }
    
        public String getName() {
            return name;
        }
    
        public boolean isIsSelfOperated() {
            return isSelfOperated;
        }
    }
}
