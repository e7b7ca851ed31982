/*
 * Serializable holder for a video record's identifiers, original video key, MP4 URL and name, each
 * behind a plain getter and setter with no checks.
 */
package com.vellelio.juyiting.bean.live;

import java.io.Serializable;

public class VcbackVedioBean implements Serializable {

    private String cid;
    private String nId;
    private String orig_video_key;
    private String shdMp4Url;
    private String uid;
    /**
     * vid is the only int field, so an unset record reads 0 here but null for every other field.
     */
    private int vid;
    private String video_name;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * getnId keeps the field's lowercase n after get.
     */
    public String getnId() {
        return nId;
    }

    public void setnId(String nId) {
        this.nId = nId;
    }

    public String getShdMp4Url() {
        return shdMp4Url;
    }

    public void setShdMp4Url(String shdMp4Url) {
        this.shdMp4Url = shdMp4Url;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * The snake_case fields keep snake_case accessor names, unlike the camelCase fields.
     */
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

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }
}
