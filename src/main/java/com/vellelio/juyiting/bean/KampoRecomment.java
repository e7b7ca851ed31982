/*
 * Holds one comment entry with avatar URL, name, text, integer rate and date string; all five
 * fields can be set, but only name can be read back through a method.
 */
package com.vellelio.juyiting.bean;

public class KampoRecomment {
    private String avatarUrl;
    private String name;
    private String comment;
    private int rate;
    private String date;

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
