/*
 * Holds two int ids and two strings in a Serializable bean that can be passed around whole.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes it, and copies serialized earlier then fail to read.
 */
public class RecordLiveBean implements Serializable {

    private int uid;
    private String video_name;
    private String orig_video_key;
    private int vid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getOrig_video_key() {
        return orig_video_key;
    }

    public void setOrig_video_key(String orig_video_key) {
        this.orig_video_key = orig_video_key;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }
}
