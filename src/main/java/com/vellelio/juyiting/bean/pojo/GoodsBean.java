/*
 * Read-only goods summary with id, name, a price string and two separate photo lists, photoKeys
 * and photos; either list may be null.
 */
package com.vellelio.juyiting.bean.pojo;

import java.util.List;

public class GoodsBean {
    private String goosdId;
    private String name;
    private List<String> photoKeys;
    private List<String> photos;
    private String price;

    public List<String> getPhotoKeys() {
        return photoKeys;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getGoosdId() {
        return goosdId;
    }

    public List<String> getPhotos() {
        return photos;
    }
}
