/*
 * Read-only holder for one post: text fields, a creation time, photo keys, a list of goods and a
 * list of time-typed entries. The one mutable part is the select flag, which callers flip through
 * setSelect to mark the post as chosen. The other fields have no setters, so their values come
 * only from whatever fills the object. A list that was never filled reads back as null, not as an
 * empty list.
 */
package com.vellelio.juyiting.bean.pojo;

import java.util.List;

public class PostSelectBean {
    private String content;
    private String createdAt;
    private String description;
    private List<PostSelectBean.GoodsBean> goods;
    private String id;
    private List<String> photoKeys;
    /**
     * Defaults to false until setSelect is called.
     */
    private boolean select;
    private String title;
    private List<PostSelectBean.TopArrBean> topArr;
    private String type;

    public boolean isSelect() {
        return select;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public List<PostSelectBean.GoodsBean> getGoods() {
        return goods;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<String> getPhotoKeys() {
        return photoKeys;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<PostSelectBean.TopArrBean> getTopArr() {
        return topArr;
    }

    /**
     * Goods entry that exposes only its photo key list.
     */
    public static class GoodsBean {
        private List<String> photoKeysX;

        public List<String> getPhotoKeysX() {
            return photoKeysX;
        }
    }

    /**
     * Entry keyed by timeType with an int amount; min and max are kept as unparsed strings.
     */
    public static class TopArrBean {
        private int amountPv;
        private String max;
        private String min;
        private String timeType;

        public String getTimeType() {
            return timeType;
        }

        public int getAmountPv() {
            return amountPv;
        }

        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }
    }
}
