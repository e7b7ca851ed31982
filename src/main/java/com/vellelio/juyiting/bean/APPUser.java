/*
 * Holds one user's profile as plain fields. Each of the 20 fields has a getter and a setter and no
 * other logic, so any value not set stays at its Java default: null for strings, lists and nested
 * objects, false for booleans, 0 for ints. Booleans are read through is-getters.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class APPUser {
    private String id;
    private boolean postAdmin;
    private String nickname;
    private String avatar;
    /**
     * userType is an int and type below is a String; nothing in this class links the two.
     */
    private int userType;
    private String appreiser;
    /**
     * avatar and avatarKey are stored apart; neither getter derives one from the other.
     */
    private String avatarKey;
    /**
     * gender is free text here; no value is checked.
     */
    private String gender;
    private String phone;
    private String intro;
    /**
     * fansNum is an int, while goodsNum below is kept as a String, so the two counts are read in
     * different ways.
     */
    private int fansNum;
    private String goodsNum;
    /**
     * attention and attentionId are separate fields; setting one does not change the other.
     */
    private boolean attention;
    private String attentionId;
    /**
     * Holds the single notify flag; the reference itself is null until set.
     */
    private SettingsBean settings;
    /**
     * The elements are typed Object, so readers must cast each entry themselves.
     */
    private List<Object> giftArr;
    private String type;
    private String artist;
    private boolean personal;
    /**
     * This class stores the Imaccount reference but never reads its fields.
     */
    private Imaccount imAccount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isPostAdmin() {
        return postAdmin;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUserType() {
        return userType;
    }

    public String getAppreiser() {
        return appreiser;
    }

    public String getAvatarKey() {
        return avatarKey;
    }

    public String getGender() {
        return gender;
    }

    public String getPhone() {
        return phone;
    }

    public String getIntro() {
        return intro;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public String getAttentionId() {
        return attentionId;
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }

    public SettingsBean getSettings() {
        return settings;
    }

    public void setGiftArr(List<Object> giftArr) {
        this.giftArr = giftArr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setPersonal(boolean personal) {
        this.personal = personal;
    }

    public Imaccount getImAccount() {
        return imAccount;
    }

    public void setImAccount(Imaccount imAccount) {
        this.imAccount = imAccount;
    }

    public List<Object> getGiftArr() {
        return giftArr;
    }

    public String getArtist() {
        return artist;
    }

    public boolean isPersonal() {
        return personal;
    }

    /**
     * Nested settings holder; its notify flag is false until set.
     */
    public static class SettingsBean {
        private boolean notify;
    
        public boolean isNotify() {
            return notify;
        }

        public void setNotify(boolean notify) {
            this.notify = notify;
        }
    }

    public void setPostAdmin(boolean postAdmin) {
        this.postAdmin = postAdmin;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setAppreiser(String appreiser) {
        this.appreiser = appreiser;
    }

    public void setAvatarKey(String avatarKey) {
        this.avatarKey = avatarKey;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setSettings(SettingsBean settings) {
        this.settings = settings;
    }
}
