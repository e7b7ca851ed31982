/*
 * Wraps one string payload for a goods upload request; the getter returns an empty string instead
 * of null.
 */
package com.vellelio.juyiting.bean.body;

/**
 * 商品上传body
 */
public class UpLoadGoodsBody {
    private String allData;

    public String getAllData() {
        if (allData == null) {
            return "";
        }
        return allData;
    }

    public UpLoadGoodsBody(String allData) {
        this.allData = allData;
    }

    public void setAllData(String allData) {
        this.allData = allData;
    }
}
