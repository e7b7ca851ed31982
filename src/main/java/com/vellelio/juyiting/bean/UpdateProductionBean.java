/*
 * Records an auction goods id, two flags and a linked goods id, with no logic between them. The
 * isSync field yields the accessors isIsSync and setIsSync, and a field-based mapper would read
 * the key isSync, not sync.
 */
package com.vellelio.juyiting.bean;

public class UpdateProductionBean {
    private String auctionGoodsId;//拍品ID
    private boolean hasAuction;//是否参与了拍卖
    private boolean isSync;//是否同步到艺术品库
    private String artistGoods;//艺术品库中商品ID

    public String getArtistGoods() {
        return artistGoods;
    }

    public void setArtistGoods(String artistGoods) {
        this.artistGoods = artistGoods;
    }

    public boolean isHasAuction() {
        return hasAuction;
    }

    public void setHasAuction(boolean hasAuction) {
        this.hasAuction = hasAuction;
    }

    public boolean isIsSync() {
        return isSync;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }

    public String getAuctionGoodsId() {
        return auctionGoodsId;
    }

    public void setAuctionGoodsId(String auctionGoodsId) {
        this.auctionGoodsId = auctionGoodsId;
    }
}
