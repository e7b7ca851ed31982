/*
 * Serializable, immutable pair of a goods name and an image string, set once through the
 * constructor; there are no setters.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;

public class GoodsReport implements Serializable {
    private String goodsName;
    private String goodsImg;

    public GoodsReport(String goodsName, String goodsImg) {
        this.goodsName = goodsName;
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }
}
