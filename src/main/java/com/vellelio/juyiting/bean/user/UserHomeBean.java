/*
 * Serializable model of a user's home page, built from three nested static beans: shop and owner
 * profile data, section switches, and share data. The outer class only holds and hands out these
 * three objects, which are all null until set, and its accessors rename the snake_case fields.
 * Because the nested classes are static, each can be built and serialized without an outer
 * instance. Only getAttention adjusts a value on the way out; every other getter returns its field
 * as stored.
 */
package com.vellelio.juyiting.bean.user;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 用户中心
 */
public class UserHomeBean implements Serializable {
    /**
     * This is the nested UserHomeBean.SharedBean, a separate type from the
     * com.vellelio.juyiting.bean.SharedBean held by UserCenterVO, so a value of one cannot be
     * assigned to the other.
     */
    private SharedBean shared;
    /**
     * The shop_info and show_item fields are exposed as ShowInfo and ShowItem, not under their
     * field names.
     */
    private ShowInfoBean shop_info;
    private ShowItemBean show_item;

    public ShowInfoBean getShowInfo() {
        return shop_info;
    }

    public void setShowInfo(ShowInfoBean shop_info) {
        this.shop_info = shop_info;
    }

    public ShowItemBean getShowItem() {
        return show_item;
    }

    public void setShowItem(ShowItemBean show_item) {
        this.show_item = show_item;
    }

    public SharedBean getShared() {
        return shared;
    }

    public void setShared(SharedBean shared) {
        this.shared = shared;
    }

    /**
     * Seven section switches, all false until set; back_video, auction_special and
     * auction_personal get camelCase accessor names.
     */
    public static class ShowItemBean implements Serializable {

        private boolean shop;
        private boolean back_video;
        private boolean record;
        private boolean post;
        private boolean auction_special;
        private boolean auction_personal;
        private boolean artist;

        public boolean isShop() {
            return shop;
        }

        public void setShop(boolean shop) {
            this.shop = shop;
        }

        public boolean isBackVideo() {
            return back_video;
        }

        public void setBackVideo(boolean back_video) {
            this.back_video = back_video;
        }

        public boolean isRecord() {
            return record;
        }

        public void setRecord(boolean record) {
            this.record = record;
        }

        public boolean isPost() {
            return post;
        }

        public void setPost(boolean post) {
            this.post = post;
        }

        public boolean isAuctionSpecial() {
            return auction_special;
        }

        public void setAuctionSpecial(boolean auction_special) {
            this.auction_special = auction_special;
        }

        public boolean isAuctionPersonal() {
            return auction_personal;
        }

        public void setAuctionPersonal(boolean auction_personal) {
            this.auction_personal = auction_personal;
        }

        public boolean isArtist() {
            return artist;
        }

        public void setArtist(boolean artist) {
            this.artist = artist;
        }
    }

    /**
     * Shop and owner profile data: ids, image keys, names, intro texts, labels, grades, counts and
     * flags.
     */
    public static class ShowInfoBean implements Serializable {

        /**
         * uuid is read and written through getShopId and setShopId, and user_uuid through
         * getUserId and setUserId.
         */
        private String uuid;
        private String user_uuid;
        private String shop_cover_key;
        private String shop_logo_key;
        private String shop_name;
        private String nameplate;
        private String one_intro;
        private String nickname;
        private String avatar_key;
        /**
         * avatar_key and avatar are independent fields; setting one leaves the other unchanged.
         */
        private String avatar;
        /**
         * is_personal has a getter but no setter, so it reads false unless it is filled some other
         * way.
         */
        private boolean is_personal;
        private boolean is_self;
        /**
         * attention is a String separate from the boolean is_attention; each has its own accessors
         * and neither updates the other.
         */
        private String attention;
        /**
         * assess, buy_grade and sell_grade likewise have getters only and read 0 until populated.
         */
        private int assess;
        private int buy_grade;
        private int sell_grade;
        private String buy_label;
        private int fans_num;
        private int atten_num;
        private String sell_label;
        /**
         * Kept as a String, so no numeric range is enforced here.
         */
        private String category_margin;//提成比例
        /**
         * artistId is the one camelCase field among the snake_case ones, and its accessors match
         * it directly.
         */
        private String artistId;//艺术家id
        private String intro;
        private String type;
        private boolean is_self_operated;
        private boolean is_attention;
        private boolean is_post_admin;

        public String getCategoryMargin() {
            return category_margin;
        }

        public void setCategoryMargin(String category_margin) {
            this.category_margin = category_margin;
        }

        /**
         * buy_label and sell_label are Strings set and read directly, with no fallback for null.
         */
        public String getBuyLabel() {
            return buy_label;
        }

        public void setBuyLabel(String buyLabel) {
            this.buy_label = buyLabel;
        }

        public String getSellLabel() {
            return sell_label;
        }

        public void setSellLabel(String sellLabel) {
            sell_label = sellLabel;
        }

        public int getBuyGrade() {
            return buy_grade;
        }

        public int getSellGrade() {
            return sell_grade;
        }

        public int getAssess() {
            return assess;
        }

        public boolean isPersonal() {
            return is_personal;
        }

        /**
         * is_self_operated is the only is_ flag here with a plain isSelfOperated and
         * setSelfOperated pair.
         */
        public boolean isSelfOperated() {
            return is_self_operated;
        }

        public void setSelfOperated(boolean is_self_operated) {
            this.is_self_operated = is_self_operated;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUserId() {
            return user_uuid;
        }

        public void setUserId(String userId) {
            this.user_uuid = userId;
        }

        /**
         * Boolean fields that already start with is_ get accessors named isIs..., as here and for
         * is_self and is_attention.
         */
        public boolean isIsPostAdmin() {
            return is_post_admin;
        }

        public void setIsPostAdmin(boolean is_post_admin) {
            this.is_post_admin = is_post_admin;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatarKey() {
            return avatar_key;
        }

        public void setAvatarKey(String avatar_key) {
            this.avatar_key = avatar_key;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public boolean isIsSelf() {
            return is_self;
        }

        public void setIsSelf(boolean is_self) {
            this.is_self = is_self;
        }

        public String getAttention() {
            // TextUtils.isEmpty is true for null and for a zero-length string, so both cases
            // return "". Callers never get null from this getter, unlike every other getter here.
            if (attention == null || TextUtils.isEmpty(attention)) {
                return "";
            }
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public boolean isIsAttention() {
            return is_attention;
        }

        public void setIsAttention(boolean is_attention) {
            this.is_attention = is_attention;
        }

        /**
         * Both counts are plain ints, 0 when unset, with no check against negative values.
         */
        public int getFansNum() {
            return fans_num;
        }

        public void setFansNum(int fans_num) {
            this.fans_num = fans_num;
        }

        public int getAttenNum() {
            return atten_num;
        }

        public void setAttenNum(int atten_num) {
            this.atten_num = atten_num;
        }

        public String getArtistId() {
            return artistId;
        }

        public void setArtistId(String artistId) {
            this.artistId = artistId;
        }

        public String getShopId() {
            return uuid;
        }

        public void setShopId(String uuid) {
            this.uuid = uuid;
        }

        public String getShopCoverKey() {
            return shop_cover_key;
        }

        public void setShopCoverKey(String shop_cover_key) {
            this.shop_cover_key = shop_cover_key;
        }

        public String getShopLogoKey() {
            return shop_logo_key;
        }

        public void setShopLogoKey(String shop_logo_key) {
            this.shop_logo_key = shop_logo_key;
        }

        public String getShopName() {
            return shop_name;
        }

        public void setShopName(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getNameplate() {
            return nameplate;
        }

        public void setNameplate(String nameplate) {
            this.nameplate = nameplate;
        }

        public String getOneIntro() {
            return one_intro;
        }

        public void setOneIntro(String one_intro) {
            this.one_intro = one_intro;
        }

        /**
         * intro and one_intro are separate fields with their own accessors.
         */
        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }

    /**
     * Share payload of four strings, all null until set; unlike getAttention, these getters return
     * null as stored.
     */
    public static class SharedBean implements Serializable {

        private String title;
        private String share_url;
        private String image_url;
        private String description;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * share_url and image_url are exposed as ShareUrl and ImageUrl.
         */
        public String getShareUrl() {
            return share_url;
        }

        public void setShareUrl(String share_url) {
            this.share_url = share_url;
        }

        public String getImageUrl() {
            return image_url;
        }

        public void setImageUrl(String image_url) {
            this.image_url = image_url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
