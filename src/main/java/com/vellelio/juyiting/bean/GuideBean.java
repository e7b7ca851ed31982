/*
 * Holds one list of guide image strings, null until set, with a plain getter and setter.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class GuideBean {

    private List<String> guideImg;

    public List<String> getGuideImg() {
        return guideImg;
    }

    public void setGuideImg(List<String> guideImg) {
        this.guideImg = guideImg;
    }
}
