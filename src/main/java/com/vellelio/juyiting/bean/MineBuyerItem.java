/*
 * Describes one item with a label, an int resource id, a route path, a count and two flags, all
 * readable and writable.
 */
package com.vellelio.juyiting.bean;

public class MineBuyerItem {

    private String name;
    private int resId;
    private String routpath;
    private int num;
    /**
     * The constructor does not take applying or isCheckIn, so both start false until their setters
     * are called.
     */
    private boolean applying;
    private boolean isCheckIn;

    public boolean isCheckIn() {
        return isCheckIn;
    }

    /**
     * The parameter is named checkIn, so the assignment reaches the field isCheckIn without
     * "this."; renaming the parameter to isCheckIn would make the line assign the parameter to
     * itself.
     */
    public void setCheckIn(boolean checkIn) {
        isCheckIn = checkIn;
    }

    public boolean isApplying() {
        return applying;
    }

    public void setApplying(boolean applying) {
        this.applying = applying;
    }

    public String getRoutpath() {
        return routpath;
    }

    public void setRoutpath(String routpath) {
        this.routpath = routpath;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * The argument order is name, resId, num, routpath, which differs from the field order; resId
     * and num are both ints, so swapping them still compiles.
     */
    public MineBuyerItem(String name, int resId, int num, String routpath) {
        this.name = name;
        this.resId = resId;
        this.num = num;
        this.routpath = routpath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
