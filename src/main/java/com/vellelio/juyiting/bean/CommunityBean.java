/*
 * One community feed entry: author, content, topic, share data, counts and flags, optional linked
 * goods or auction goods, and media lists. It can also hold a forwarded post with its own author,
 * topic and media. Like, attention and select state have setters, so the entry can be updated in
 * place after a user action, while the rest stays as loaded. The entry and its forwarded post
 * share UserBean and TopicBean. goods and auctionGoods reuse beans from OrderData and
 * BuyerAuctionBean, so changing those classes changes this one.
 */
package com.vellelio.juyiting.bean;

import com.vellelio.juyiting.widget.share.ShareUtils;
import java.util.List;

public class CommunityBean {
    private String id;
    private UserBean user;
    private ShareUtils.ShareData shared;
    private String content;
    private TopicBean topic;
    private ForwardPostBean forwardPost;
    /**
     * Plain int with no named values here; it is 0 when absent.
     */
    private int itemType;
    private boolean select;
    private String createdAt;
    private OrderData.ObjectsBean.GoodsBean goods;
    private BuyerAuctionBean.AuctionGoodsBean auctionGoods;
    /**
     * forwardCount and commentCount are Strings while likeCount is an int, and only likeCount has
     * a setter. A like can therefore be counted locally: 4 becomes 5 through
     * setLikeCount(getLikeCount() + 1).
     */
    private String forwardCount;
    private String commentCount;
    private int likeCount;
    private boolean liked;
    /**
     * isAttention and attention are separate fields with separate setters, and updating one leaves
     * the other as it was. Callers set both when they must agree.
     */
    private boolean isAttention;
    private String attention;
    /**
     * photos and photoKeys are separate lists, and nothing here links them.
     */
    private List<String> photos;
    /**
     * The entry keeps video while ForwardPostBean keeps videoKey; these are different fields.
     */
    private String video;
    private String title;
    private String collectionId;
    private List<String> photoKeys;

    public String getId() {
        return id;
    }

    public UserBean getUser() {
        return user;
    }

    public ShareUtils.ShareData getShared() {
        return shared;
    }

    public String getContent() {
        return content;
    }

    public TopicBean getTopic() {
        return topic;
    }

    public ForwardPostBean getForwardPost() {
        return forwardPost;
    }

    public int getItemType() {
        return itemType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public OrderData.ObjectsBean.GoodsBean getGoods() {
        return goods;
    }

    public BuyerAuctionBean.AuctionGoodsBean getAuctionGoods() {
        return auctionGoods;
    }

    public String getForwardCount() {
        return forwardCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getVideo() {
        return video;
    }

    public String getTitle() {
        return title;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public List<String> getPhotoKeys() {
        return photoKeys;
    }

    public static class UserBean {
        private String nickname;
        private String id;
        private String avatarKey;
        private String type;
    
        public String getNickname() {
            return nickname;
        }
    
        public String getId() {
            return id;
        }
    
        public String getAvatarKey() {
            return avatarKey;
        }
    
        public String getType() {
            return type;
        }
    }

    /**
     * Has no counts, likes, share data or createdAt of its own. It does have its own attention
     * state, whose setters are separate from the outer entry's.
     */
    public static class ForwardPostBean {
        private String id;
        private String content;
        private boolean isAttention;
        private int itemType;
        private String attention;
        private List<String> photos;
        private String videoKey;
        private List<String> photoKeys;
        private UserBean user;
        private TopicBean topic;
    
        public String getId() {
            return id;
        }
    
        public String getContent() {
            return content;
        }
    
        public boolean isIsAttention() {
            return isAttention;
        }
    
        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }
    
        public int getItemType() {
            return itemType;
        }
    
        public String getAttention() {
            return attention;
        }
    
        public void setAttention(String attention) {
            this.attention = attention;
        }
    
        public List<String> getPhotos() {
            return photos;
        }
    
        public String getVideoKey() {
            return videoKey;
        }
    
        public List<String> getPhotoKeys() {
            return photoKeys;
        }
    
        public UserBean getUser() {
            return user;
        }
    
        public TopicBean getTopic() {
            return topic;
        }
    }

    /**
     * Used by both CommunityBean and ForwardPostBean.
     */
    public static class TopicBean {
        private String title;
        private String id;
    
        public String getTitle() {
            return title;
        }
    
        public String getId() {
            return id;
        }
    }
}
