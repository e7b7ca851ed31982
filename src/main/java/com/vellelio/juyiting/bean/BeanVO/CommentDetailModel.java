/*
 * Gathers a goods item's comment thread: data lists the comments, goods gives the item's id, name,
 * photos and price, and goodsAppraisal holds one buyer review with stars, text, photos and a
 * hidden flag. Every class here is read-only.
 */
package com.vellelio.juyiting.bean.BeanVO;

import com.vellelio.juyiting.bean.pojo.CommentBean;

import java.util.List;

public class CommentDetailModel {
    private List<CommentBean> data;
    private GoodsBean goods;
    private GoodsAppraisalBean goodsAppraisal;

    public GoodsAppraisalBean getGoodsAppraisal() {
        return goodsAppraisal;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public List<CommentBean> getData() {
        return data;
    }

    public static class GoodsAppraisalBean {
        /**
         * Stays null if no buyer is filled in, so callers of getBuyer must check it.
         */
        private CommentDetailModel.GoodsAppraisalBean.BuyerBean buyer;
        private String content;
        private String createdAt;
        /**
         * Read through isIsHide; defaults to false when the review carries no value.
         */
        private boolean isHide;
        private List<String> photos;
        /**
         * An int, so a missing rating reads as 0.
         */
        private int star;

        public CommentDetailModel.GoodsAppraisalBean.BuyerBean getBuyer() {
            return buyer;
        }

        public boolean isIsHide() {
            return isHide;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getStar() {
            return star;
        }

        public String getContent() {
            return content;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public static class BuyerBean {
            private String avatarKey;
            private String id;
            private String nickname;
            private String type;

            public String getType() {
                return type;
            }

            public String getId() {
                return id;
            }

            public String getAvatarKey() {
                return avatarKey;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }

    public static class GoodsBean {
        private String id;
        private String name;
        private List<String> photos;
        /**
         * Kept as a String, so callers must parse it before any arithmetic.
         */
        private String price;

        public String getId() {
            return id;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
