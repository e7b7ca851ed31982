/*
 * Holds one user's profile for display, with fields that cover plain users, artists and their
 * shops: ids, names, counts, image keys and two attention flags. Most accessors read and write a
 * field directly. getAttention turns a null or empty value into an empty string. getAvatarKey
 * turns a stored key into an image URL through Contain and the application context.
 */
package com.vellelio.juyiting.bean.BeanVO;

import android.text.TextUtils;

import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.base.Contain;

import java.io.Serializable;

public class UserBean implements Serializable {


    /**
     * userId : 57e2e127849a406596dbd98a91b47daa
     * nickname : bestqq
     * avatar : {1}/xxx/b
     * type : VISITOR
     * id : 57e2e127849a406596dbd98a91b47daa
     * intro : 这是简介222
     */

    private int attenNum;
    private int fansNum;

    private String userId;
    /**
     * A String flag, separate from the boolean is_attention; the two setAttention overloads choose
     * the field by argument type.
     */
    private String attention;//是否关注 */
    private String phone;
    private String avatar_key;
    private String nickname;
    private String avatar;
    private String type;
    private String id;
    private String intro;
    private String artistId;//艺术家ID */
    private String shopId;//艺术馆ID */
    private String nameplate;//艺术家铭牌 */
    private String oneIntro;//个人简介 */
    private String shopName;//艺术馆名称 */
    /**
     * Set through setAttention(boolean) and read through isAttention, independent of the String
     * attention field.
     */
    private boolean is_attention;
    private String coverKey;//背景图路径 */
    private String logoKey;//头像图片路径 */
    private boolean is_self;//是否是当前自己 */
    private String area;
    private String honorary_name;


    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * The counts default to zero and are not derived from any list held here.
     */
    public int getAttenNum() {
        return attenNum;
    }

    public void setAttenNum(int attenNum) {
        this.attenNum = attenNum;
    }

    public String getCoverKey() {
        return coverKey;
    }

    public void setCoverKey(String coverKey) {
        this.coverKey = coverKey;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getLogoKey() {
        return logoKey;
    }

    public void setLogoKey(String logoKey) {
        this.logoKey = logoKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A null or zero-length value returns an empty string, so callers can display or compare the
     * result without a null check; any other value is returned as stored.
     */
    public String getAttention() {
        if (attention == null || TextUtils.isEmpty(attention)) {
            return "";
        }
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public boolean isAttention() {
        return is_attention;
    }

    /**
     * This overload of setAttention takes a boolean and writes is_attention, leaving the String
     * attention untouched, so setAttention(true) does not change what getAttention returns.
     */
    public void setAttention(boolean is_attention) {
        this.is_attention = is_attention;
    }

    public String getHonoraryname() {
        return honorary_name;
    }

    public void setHonoraryname(String honorary_name) {
        this.honorary_name = honorary_name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Backed by is_self, which is false unless set.
     */
    public boolean isSelf() {
        return is_self;
    }

    public void setSelf(boolean self) {
        is_self = self;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * A non-empty key is passed with the application context to Contain.getImageUrl, and that
     * result is returned. A null or empty key comes back unchanged, so callers can still get null.
     * Since the setter stores the raw key, passing this result back to setAvatarKey makes the next
     * call convert it again.
     */
    public String getAvatarKey() {
        if (!TextUtils.isEmpty(avatar_key)) {
            // The URL is rebuilt on each call; nothing is cached in the bean.
            return Contain.getImageUrl(APP.getContext(), avatar_key);
        } else {
            return avatar_key;
        }
    }

    public void setAvatarKey(String avatar_key) {
        this.avatar_key = avatar_key;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Separate from avatar_key and returned as stored, with no URL conversion.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The id field is independent of userId; the sample shows both with the same value, but
     * nothing here links them.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getArtistId() {
        return artistId;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getNameplate() {
        return nameplate;
    }

    public void setNameplate(String nameplate) {
        this.nameplate = nameplate;
    }

    public String getOneIntro() {
        return oneIntro;
    }

    public void setOneIntro(String oneIntro) {
        this.oneIntro = oneIntro;
    }
}
