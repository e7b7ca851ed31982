/*
 * Bundles a title, a cover string, two string arrays, an int type and a start time, all set once
 * by the constructor; the package-private fields have no accessors, so outside the package only
 * reflection reads them.
 */
package com.vellelio.juyiting.bean;

public class StartLiveBody {
    String title;
    String cover;
    String[] goodsArr;
    String[] auctionGoodsArr;
    int type ;
    String startAt;

    public StartLiveBody(String title, String cover, String[] goodsArr, String[] auctionGoodsArr, int type, String startAt) {
        this.title = title;
        this.cover = cover;
        this.goodsArr = goodsArr;
        this.auctionGoodsArr = auctionGoodsArr;
        this.type = type;
        this.startAt = startAt;
    }
}
