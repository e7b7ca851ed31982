/*
 * Carries one auction listing entry: a name, photo URLs and photo keys, start and end time
 * strings, an id, a result string and two flags. Accessor names differ from the snake_case fields
 * (getTitle reads name, getId reads uuid, isSpeed reads is_speed). If instances are filled by a
 * field-based JSON mapper, the field names decide which keys are read, so renaming a field changes
 * the wire mapping while callers keep the same methods.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class PersonalManagerBean {
    private String name;
    private List<String> photos;
    private List<String> photo_keys;
    private String auction_start_at;
    private String auction_end_at;
    private String uuid;
    /**
     * Has a getter and no setter, so only a mapper or reflection writes it.
     */
    private String result;
    private boolean is_speed;
    /**
     * Starts false on each new instance and is read and written only through isShow and setShow;
     * nothing here ties it to the other fields.
     */
    private boolean isShow = false;

    public boolean isSpeed() {
        return is_speed;
    }

    public void setSpeed(boolean speed) {
        is_speed = speed;
    }

    public String getResult() {
        return result;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getAuctionEndAt() {
        return auction_end_at;
    }

    public void setAuctionEndAt(String auction_end_at) {
        this.auction_end_at = auction_end_at;
    }

    public String getAuctionStartAt() {
        return auction_start_at;
    }

    public void setAuctionStartAt(String auction_start_at) {
        this.auction_start_at = auction_start_at;
    }

    public String getId() {
        return uuid;
    }

    public void setId(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return name;
    }

    public void setTitle(String name) {
        this.name = name;
    }

    public List<String> getPhotoKeys() {
        return photo_keys;
    }

    public void setPhotoKeys(List<String> photo_keys) {
        this.photo_keys = photo_keys;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> picUrls) {
        this.photos = picUrls;
    }
}
