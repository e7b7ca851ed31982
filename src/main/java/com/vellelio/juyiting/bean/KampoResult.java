/*
 * Holds one result record mapped by Gson, with each field bound to the JSON key named in its
 * @SerializedName annotation and read or written through plain getters and setters. The bean does
 * no checks of its own, so keys missing from the JSON leave the object fields null and resultType
 * at 0.
 */
package com.vellelio.juyiting.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KampoResult {

    @SerializedName("avatarUrl")
    private String avatarUrl;

    @SerializedName("name")
    private String name;

    /**
     * The key is spelled "recomments" here, and Gson matches it exactly; changing the annotation
     * value would leave the list null for input that uses this spelling.
     */
    @SerializedName("recomments")
    private List<KampoRecomment> recomments;

    @SerializedName("comment")
    private String comment;

    @SerializedName("resultType")
    private int resultType;


    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<KampoRecomment> getRecomments() {
        return recomments;
    }

    public void setRecomments(List<KampoRecomment> recomments) {
        this.recomments = recomments;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }
}
