/*
 * Mutable goods summary with a speed flag, name, price string, id and two image lists, photoKeys
 * and photos.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class HotGoods {
    private boolean speed;
    private String name;
    private String price;
    private String id;
    private List<String> photoKeys;
    /**
     * photos has a setter but no getter, so a value written here cannot be read back through this
     * class's own methods.
     */
    private List<String> photos;

    /**
     * The getter follows the plain field name, unlike HotGoodsBean.DataBean's isIsSpeed().
     */
    public boolean isSpeed() {
        return speed;
    }

    public void setSpeed(boolean speed) {
        this.speed = speed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getPhotoKeys() {
        return photoKeys;
    }

    public void setPhotoKeys(List<String> photoKeys) {
        this.photoKeys = photoKeys;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }
}
