/*
 * Pairs a draft's ArtistGoodsBean, the same type ProductionOrder uses, with its custom order id;
 * both are read-only.
 */
package com.vellelio.juyiting.bean;

public class ProductionDraft {
    private ProductionOrder.ArtistGoodsBean artistGoods;
    private String orderCustomId;

    public ProductionOrder.ArtistGoodsBean getArtistGoods() {
        return artistGoods;
    }

    public String getOrderCustomId() {
        return orderCustomId;
    }
}
