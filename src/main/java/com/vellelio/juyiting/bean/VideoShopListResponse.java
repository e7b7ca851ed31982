/*
 * Holds only the nested ShopBean type; the outer class has no fields of its own.
 */
package com.vellelio.juyiting.bean;

public class VideoShopListResponse {

    /**
     * Read-only shop summary; goodsCount is kept as a String, so callers must parse it before
     * doing arithmetic.
     */
    public static class ShopBean {
        private String cover;
        private String goodsCount;
        private String name;

        public String getName() {
            return name;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public String getCover() {
            return cover;
        }
    }
}
