/*
 * Models one work's full detail record: descriptive text, cover and photo keys, price and postage,
 * stock, auction flags, category, artist, owner user, share data and a list of recommended
 * ArtistGoodsBean items. Everything is read-only through getters, so callers only consume what was
 * filled in when the object was built. The class and its four nested types implement Serializable,
 * but writing an instance succeeds only if every non-null field value is serializable too,
 * including the recommend entries and imAccount.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;
import java.util.List;

public class ProductionDetail implements Serializable {
    private ArtistBean artist;
    private String auctionGoodsId;
    private String author;
    private String buildDate;
    private CategoryBeanBean categoryBean;
    private String cover;
    private String coverKey;
    private String description;
    private boolean hasAuction;
    private String id;
    /**
     * Dimensions and build date are raw strings, so any number or date handling is left to the
     * caller.
     */
    private String length;
    private String material;
    private String name;
    /**
     * photoKeys and photos are separate lists with no link enforced between them; either may be
     * null.
     */
    private List<String> photoKeys;
    private List<String> photos;
    /**
     * postage is a double while price is a String, so price must be parsed before the two are
     * combined; ProductionOrder.ArtistGoodsBean instead keeps both as int.
     */
    private double postage;
    private String price;
    private List<ArtistGoodsBean> recommend;
    /**
     * Resolves to the nested SharedBean below, not the top-level SharedBean class, because a
     * member type shadows a same-named package type; the two have the same four fields but are not
     * interchangeable.
     */
    private SharedBean shared;
    /**
     * stock reads 0, and hasAuction and sync read false, when the source data leaves them unset.
     */
    private int stock;
    private boolean sync;
    private UserBean user;
    private String width;

    public String getAuthor() {
        return author;
    }

    public String getName() {
        return name;
    }

    public String getCoverKey() {
        return coverKey;
    }

    public ArtistBean getArtist() {
        return artist;
    }

    public String getLength() {
        return length;
    }

    public String getWidth() {
        return width;
    }

    public String getBuildDate() {
        return buildDate;
    }

    public String getMaterial() {
        return material;
    }

    public String getPrice() {
        return price;
    }

    public double getPostage() {
        return postage;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSync() {
        return sync;
    }

    public CategoryBeanBean getCategoryBean() {
        return categoryBean;
    }

    public String getCover() {
        return cover;
    }

    public List<String> getPhotoKeys() {
        return photoKeys;
    }

    public UserBean getUser() {
        return user;
    }

    public String getAuctionGoodsId() {
        return auctionGoodsId;
    }

    public boolean isHasAuction() {
        return hasAuction;
    }

    public int getStock() {
        return stock;
    }

    public String getId() {
        return id;
    }

    public SharedBean getShared() {
        return shared;
    }

    public List<ArtistGoodsBean> getRecommend() {
        return recommend;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public static class ArtistBean implements Serializable {
        private String artistGoodsCount;
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public String getArtistGoodsCount() {
            return artistGoodsCount;
        }
    }

    public static class CategoryBeanBean implements Serializable {
        private String id;
        private String name;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

    public static class SharedBean implements Serializable {
        private String description;
        private String imageUrl;
        private String shareUrl;
        private String title;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }

    public static class UserBean implements Serializable {
        private String avatar;
        private String id;
        private Imaccount imAccount;
        private String nickname;

        public Imaccount getImAccount() {
            return imAccount;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
