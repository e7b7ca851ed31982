/*
 * Describes one entry in a live list: ids, title, cover, status, start time, counts, and the
 * owning user and shop. It implements MultiItemEntity, so a multi-type adapter picks each row's
 * layout from itemType. Nested ShopBean and VcbackVedioBean hold only a shop name and one video
 * URL.
 */
package com.vellelio.juyiting.bean.live;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.vellelio.juyiting.bean.APPUser;

public class LiveListBean implements MultiItemEntity {
    private String avatarKey;
    private boolean belongAuctionShop;
    private String coverKey;
    /**
     * hot and previewNum are strings, so numeric sorting needs parsing.
     */
    private String hot;
    private String id;
    /**
     * itemType has no setter and is 0 unless populated, so all such rows share one layout by
     * default.
     */
    private int itemType;
    private String lvsVedioId;
    private String previewNum;
    private LiveListBean.ShopBean shop;
    /**
     * shopname is separate from shop.getName(), and either may be null independently.
     */
    private String shopname;
    private String startAt;
    private String status;
    private String title;
    private APPUser user;
    private VcbackVedioBean vcbackVedio;

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getCoverKey() {
        return coverKey;
    }

    public LiveListBean.ShopBean getShop() {
        return shop;
    }

    public APPUser getUser() {
        return user;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBelongAuctionShop() {
        return belongAuctionShop;
    }

    public String getPreviewNum() {
        return previewNum;
    }

    public String getStartAt() {
        return startAt;
    }

    public int getItemType() {
        return itemType;
    }

    public VcbackVedioBean getVcbackVedio() {
        return vcbackVedio;
    }

    public String getHot() {
        return hot;
    }

    public String getLvsVedioId() {
        return lvsVedioId;
    }

    public String getAvatarKey() {
        return avatarKey;
    }

    public String getShopname() {
        return shopname;
    }

    public static class ShopBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class VcbackVedioBean {
        private String shdMp4Url;

        public String getShdMp4Url() {
            return shdMp4Url;
        }
    }
}
