/*
 * Describes one home category entry as Gson maps it: each @SerializedName key fills the m-prefixed
 * field, and the getters and setters read and write those fields unchanged.
 */
package com.vellelio.juyiting.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeCategories implements Serializable {

    /**
     * mName and mIcon start with fixed values, so when Gson builds an instance through the
     * implicit no-argument constructor and the JSON lacks these keys, the initial values remain.
     */
    @SerializedName("name")
    private String mName = "字画";
    @SerializedName("iconKey")
    private String mIconKey;
    /**
     * mSort defaults to 0 when the sort key is absent.
     */
    @SerializedName("sort")
    private int mSort;
    @SerializedName("icon")
    private String mIcon = "http://cdn.example/zihua.png";
    @SerializedName("uri")
    private String mUri;
    @SerializedName("id")
    private String mId;

    public String getMName() {
        return mName;
    }

    public void setMName(String mName) {
        this.mName = mName;
    }

    public String getMIconKey() {
        return mIconKey;
    }

    public void setMIconKey(String mIconKey) {
        this.mIconKey = mIconKey;
    }

    public int getMSort() {
        return mSort;
    }

    public void setMSort(int mSort) {
        this.mSort = mSort;
    }

    public String getMIcon() {
        return mIcon;
    }

    public void setMIcon(String mIcon) {
        this.mIcon = mIcon;
    }

    public String getMUri() {
        return mUri;
    }

    public void setMUri(String mUri) {
        this.mUri = mUri;
    }

    public String getMId() {
        return mId;
    }

    public void setMId(String mId) {
        this.mId = mId;
    }
}
