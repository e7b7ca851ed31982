/*
 * Serializable record of five strings, all set once in the constructor and read through getters;
 * there are no setters, so values cannot change after construction through this class.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;

public class LiveReportBean implements Serializable {
    private String coverKey;
    private String liveMessage;
    private String liveTitle;
    private String nickName;
    private String startTime;

    /**
     * Argument order is coverKey, nickName, liveTitle, liveMessage, startTime, which differs from
     * the field declaration order; since all five are Strings, swapped arguments still compile, so
     * callers must match positions carefully.
     */
    public LiveReportBean(String coverKey, String nickName, String liveTitle, String liveMessage, String startTime) {
        this.coverKey = coverKey;
        this.nickName = nickName;
        this.liveTitle = liveTitle;
        this.liveMessage = liveMessage;
        this.startTime = startTime;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLiveMessage() {
        return liveMessage;
    }

    public String getCoverKey() {
        return coverKey;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getStartTime() {
        return startTime;
    }
}
