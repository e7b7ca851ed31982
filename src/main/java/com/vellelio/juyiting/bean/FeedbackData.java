/*
 * Carries one feedback submission: a text description, an array of image keys and an int type, and
 * can pass through Java serialization.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;

public class FeedbackData implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1257644066855768005L;

    private String description;
    private String[] imageKeys;

    private int type;

    public int getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String[] getImageKeys() {
        return imageKeys;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageKeys(String[] imageKeys) {
        this.imageKeys = imageKeys;
    }
}
