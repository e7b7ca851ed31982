/*
 * Holds environment settings: two boolean switches, a base URI and three string lists, each stored
 * and returned as is.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class EnvBean {

    /**
     * Both switches default to false when never set.
     */
    private boolean androidLvsSwitch;
    /**
     * baseUri is a plain String; nothing here checks its format.
     */
    private String baseUri;
    private boolean lvsSwitch;
    /**
     * The lists start null and are stored by reference, so a caller that changes a list after
     * setting it changes what this bean returns.
     */
    private List<String> guideImg;
    private List<String> notShowHeaderDomains;
    private List<String> trustDomains;

    public List<String> getGuideImg() {
        return guideImg;
    }

    public void setGuideImg(List<String> guideImg) {
        this.guideImg = guideImg;
    }

    public boolean isAndroidLvsSwitch() {
        return androidLvsSwitch;
    }

    public void setAndroidLvsSwitch(boolean androidLvsSwitch) {
        this.androidLvsSwitch = androidLvsSwitch;
    }

    public String getBaseUri() {
        return baseUri;
    }

    public void setBaseUri(String baseUri) {
        this.baseUri = baseUri;
    }

    public boolean isLvsSwitch() {
        return lvsSwitch;
    }

    public void setLvsSwitch(boolean lvsSwitch) {
        this.lvsSwitch = lvsSwitch;
    }

    public List<String> getNotShowHeaderDomains() {
        return notShowHeaderDomains;
    }

    public void setNotShowHeaderDomains(List<String> notShowHeaderDomains) {
        this.notShowHeaderDomains = notShowHeaderDomains;
    }

    public List<String> getTrustDomains() {
        return trustDomains;
    }

    public void setTrustDomains(List<String> trustDomains) {
        this.trustDomains = trustDomains;
    }
}
