/*
 * Describes the target of a report. The constructor sets comment id, message content, reported
 * user, id and type. Live title, cover key and start time stay null until their setters are
 * called, and reportedUser can be replaced afterwards. It is Serializable and holds only Strings.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;

public class ReportBean implements Serializable {
    private String commentId;
    private String coverKey;
    private String id;
    private String liveTitle;
    private String lvsMsgContent;
    private String reportedUser;
    private String startTime;
    private String type;

    /**
     * Argument order here differs from field order: commentId, lvsMsgContent, reportedUser, id,
     * type; since all are Strings, swapped arguments still compile.
     */
    public ReportBean(String commentId, String lvsMsgContent, String reportedUser, String id, String type) {
        this.commentId = commentId;
        this.lvsMsgContent = lvsMsgContent;
        this.reportedUser = reportedUser;
        this.id = id;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getId() {
        return id;
    }

    public String getLvsMsgContent() {
        return lvsMsgContent;
    }

    public String getReportedUser() {
        return reportedUser;
    }

    public void setReportedUser(String reportedUser) {
        this.reportedUser = reportedUser;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getCoverKey() {
        return coverKey;
    }

    public void setCoverKey(String coverKey) {
        this.coverKey = coverKey;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
