/*
 * Four String fields behind getters only; no setter or constructor in this class assigns them, so
 * each reads null unless set from elsewhere.
 */
package com.vellelio.juyiting.bean;

public class AllApplyBean {
    private String shop;
    private String appraiser;
    private String description;
    private String artist;

    public String getShop() {
        return shop;
    }

    public String getAppraiser() {
        return appraiser;
    }

    public String getDescription() {
        return description;
    }

    public String getArtist() {
        return artist;
    }
}
