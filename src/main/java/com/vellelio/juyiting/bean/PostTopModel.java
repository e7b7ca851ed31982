/*
 * Describes one ranked post entry: the post, the user's avatar key, an auction goods type with its
 * goods' photo keys, plus page views, rank and start date. None of these types has a setter or
 * constructor, so values reach the private fields only through direct field access such as
 * reflection-based deserialization. Counts, rank and date are all kept as unparsed Strings, so any
 * numeric or date handling is left to the caller.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class PostTopModel {
    private String amountPv;
    private AuctionGoodsTypeBean auctionGoodsType;
    private PostBean post;
    private String rank;
    private String startDate;
    private UserBean user;

    public PostBean getPost() {
        return post;
    }

    public AuctionGoodsTypeBean getAuctionGoodsType() {
        return auctionGoodsType;
    }

    public UserBean getUser() {
        return user;
    }

    public String getAmountPv() {
        return amountPv;
    }

    public String getRank() {
        return rank;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Groups goods under a typed, titled entry; each GoodsBean carries only its photo keys and
     * nothing else.
     */
    public static class AuctionGoodsTypeBean {
        private String description;
        private List<GoodsBean> goods;
        private String id;
        private String title;
        private String type;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public String getType() {
            return type;
        }

        public static class GoodsBean {
            private List<String> photoKeys;

            public List<String> getPhotoKeys() {
                return photoKeys;
            }
        }
    }

    /**
     * A compact post with id, title, content and photo keys, distinct from any other post type in
     * the package because it is a nested member type.
     */
    public static class PostBean {
        private String content;
        private String id;
        private List<String> photoKeys;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<String> getPhotoKeys() {
            return photoKeys;
        }
    }

    /**
     * Keeps only the user's avatar key; unlike the UserBean nested in ProductionDetail, it has no
     * nickname or id.
     */
    public static class UserBean {
        private String avatarKey;

        public String getAvatarKey() {
            return avatarKey;
        }
    }
}
