/*
 * Holds the text sections of an appraiser's profile page plus a list of image paths, as a plain
 * serializable bean with one getter and setter per field and no logic of its own.
 */
package com.vellelio.juyiting.bean.BeanVO;

import java.io.Serializable;
import java.util.List;

/**
 * 鉴定师详情
 */
public class ExpertDetailsBean implements Serializable {

    private String intro;//个人主页简介 */
    private String speintroduce;//擅长鉴定 */
    private String acaresearch;//学术成果 */
    private List<String> lifestyle;//个性心情图片路径 */

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getSpeintroduce() {
        return speintroduce;
    }

    public void setSpeintroduce(String speintroduce) {
        this.speintroduce = speintroduce;
    }

    public String getAcaresearch() {
        return acaresearch;
    }

    public void setAcaresearch(String acaresearch) {
        this.acaresearch = acaresearch;
    }

    public List<String> getLifestyle() {
        return lifestyle;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getLifestyle.
     */
    public void setLifestyle(List<String> lifestyle) {
        this.lifestyle = lifestyle;
    }
}
