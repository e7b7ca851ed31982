/*
 * Holds seven fields behind getters only, the last a nested AppraiserBean. photoKeys is a list of
 * strings and is null when not set.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class AppraisalSquareBean {
    private String id;
    private String resultAudio;
    private String questions;
    private String resultIntro;
    /**
     * pv is kept as a String, not a number.
     */
    private String pv;
    private List<String> photoKeys;
    private AppraiserBean appraiser;

    public String getId() {
        return id;
    }

    public String getResultAudio() {
        return resultAudio;
    }

    public String getQuestions() {
        return questions;
    }

    public String getResultIntro() {
        return resultIntro;
    }

    public String getPv() {
        return pv;
    }

    public List<String> getPhotoKeys() {
        return photoKeys;
    }

    public AppraiserBean getAppraiser() {
        return appraiser;
    }

    public static class AppraiserBean {
        /**
         * avatar_key keeps its underscore in both the field and the getter, unlike the avatarKey
         * of AppraisalRecord and APPUser.
         */
        private String avatar_key;
        private String nickname;
    
        public String getAvatar_key() {
            return avatar_key;
        }
    
        public String getNickname() {
            return nickname;
        }
    }
}
