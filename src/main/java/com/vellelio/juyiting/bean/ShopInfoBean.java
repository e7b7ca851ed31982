/*
 * Holds a shop's name, intro, message, lvsId, the lvs_auth and marginStatus codes and two
 * have-flags. Ints read 0 and booleans false when absent, so a missing code looks the same as a
 * code of 0.
 */
package com.vellelio.juyiting.bean;

public class ShopInfoBean {
    private boolean haveLvsLive;
    private boolean haveLvsPre;
    private String intro;
    private String lvsId;
    private int lvs_auth;
    private int marginStatus;
    private String message;
    private String name;

    public int getLvs_auth() {
        return lvs_auth;
    }

    public boolean isHaveLvsLive() {
        return haveLvsLive;
    }

    public String getMessage() {
        return message;
    }

    public boolean isHaveLvsPre() {
        return haveLvsPre;
    }

    public String getLvsId() {
        return lvsId;
    }

    public String getName() {
        return name;
    }

    public int getMarginStatus() {
        return marginStatus;
    }

    public String getIntro() {
        return intro;
    }
}
