/*
 * Holds share text and links: title, description, image URL and share URL. All are read-only
 * Strings, and the class is Serializable, so each field serializes directly.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;

public class SharedBean implements Serializable {
    private String description;
    private String imageUrl;
    private String shareUrl;
    private String title;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
