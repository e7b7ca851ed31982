/*
 * Read-only summary with id, image, name, time and title strings; each getter returns null for a
 * value never filled in.
 */
package com.vellelio.juyiting.bean;

public class ReportLiverBean {
    private String id;
    private String img;
    private String name;
    private String time;
    private String title;

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
