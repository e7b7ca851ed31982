/*
 * Collects a report submission through setters only: reason, type, description, photo keys, id,
 * message content and reported user. With no getters, its values can be read only by code that
 * accesses the private fields directly, such as a serializer.
 */
package com.vellelio.juyiting.bean;

public class ReportData {
    private String description;
    private String id;
    private String lvsMsgContent;
    private String[] photoKeys;
    private String reason;
    private String reportedUser;
    private String type;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPhotoKeys(String[] photoKeys) {
        this.photoKeys = photoKeys;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLvsMsgContent(String lvsMsgContent) {
        this.lvsMsgContent = lvsMsgContent;
    }

    public void setReportedUser(String reportedUser) {
        this.reportedUser = reportedUser;
    }
}
