/*
 * Describes one video by path, duration, name and size. Setters fill every field, but only path
 * and duration can be read back; duration is stored exactly as passed.
 */
package com.vellelio.juyiting.bean;

public class VideoInfo {
    private long duration;
    private String name;
    private String path;
    private String size;

    public long getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
