/*
 * Read-only record of one artist's goods item: name, author, description, cover and id.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;

/**
 * Holds only String fields, so the whole object serializes as is.
 */
public class ArtistGoodsBean implements Serializable {
    private String name;
    private String author;
    private String description;
    private String cover;
    private String id;

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }
}
