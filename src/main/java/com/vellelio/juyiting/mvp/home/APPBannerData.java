package com.vellelio.juyiting.mvp.home;

public class APPBannerData {
    private String MImgKey;
    private String MUri;
    private boolean containTitle;

    public String getMImgKey() {
        return MImgKey;
    }

    public String getMUri() {
        return MUri;
    }

    public boolean isContainTitle() {
        return containTitle;
    }
}
