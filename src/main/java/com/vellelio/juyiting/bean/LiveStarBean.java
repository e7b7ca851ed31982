/*
 * Write-only record of from, id, to and an int type; each field has a setter and none has a
 * getter.
 */
package com.vellelio.juyiting.bean;

public class LiveStarBean {
    private String from;
    private String id;
    private String to;
    private int type;

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }
}
