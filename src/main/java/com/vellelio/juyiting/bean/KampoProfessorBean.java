/*
 * Serializable record of a professor entry: appraisal count, avatar key, names, area, charge and
 * id. Every field except id has both a getter and a setter; id can only be read from outside the
 * class.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;

public class KampoProfessorBean implements Serializable {
    private int appraiseCount;
    private String avatarKey;
    private String realname;
    private String area;
    private String honoraryname;
    /**
     * Stored as an int, so a fractional charge cannot be held here; a value such as 9.5 would have
     * to be rounded before setCharge.
     */
    private int charge;
    private String id;

    public int getAppraiseCount() {
        return appraiseCount;
    }

    public void setAppraiseCount(int appraiseCount) {
        this.appraiseCount = appraiseCount;
    }

    public String getAvatarKey() {
        return avatarKey;
    }

    public void setAvatarKey(String avatarKey) {
        this.avatarKey = avatarKey;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHonoraryname() {
        return honoraryname;
    }

    public void setHonoraryname(String honoraryname) {
        this.honoraryname = honoraryname;
    }

    public int getCharge() {
        return charge;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public String getId() {
        return id;
    }
}
