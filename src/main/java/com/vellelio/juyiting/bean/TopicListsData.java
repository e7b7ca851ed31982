/*
 * Holds one response for topic listings: community posts under both data and objects, recommended
 * users under recommendArr, topics under topicArr, and a hasNext flag. Each list is returned by
 * reference and is null when the payload leaves it out. RecommendArrBean is the only nested type
 * with setters, which cover its follow state and fan count.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class TopicListsData {
    private List<CommunityBean> data;
    private boolean hasNext;
    /**
     * Has the same element type as data but is a separate list; nothing here merges the two.
     */
    private List<CommunityBean> objects;
    private List<TopicListsData.RecommendArrBean> recommendArr;
    private List<TopicListsData.TopicArrBean> topicArr;

    public List<CommunityBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public List<TopicListsData.TopicArrBean> getTopicArr() {
        return topicArr;
    }

    public List<TopicListsData.RecommendArrBean> getRecommendArr() {
        return recommendArr;
    }

    public List<CommunityBean> getObjects() {
        return objects;
    }

    public static class RecommendArrBean {
        /**
         * Follow state is stored twice, as the attention string and the isAttention boolean, each
         * with its own setter. Nothing links them, so a caller that updates one must update the
         * other.
         */
        private String attention;
        /**
         * fanNum is an int with a setter while postNum is a string, so a local fan count change
         * needs no parsing, but post counts do.
         */
        private int fanNum;
        private boolean isAttention;
        private String postNum;
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public int getFanNum() {
            return fanNum;
        }

        public String getPostNum() {
            return postNum;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public void setFanNum(int fanNum) {
            this.fanNum = fanNum;
        }

        public static class UserBean {
            private String avatarKey;
            private String id;
            private String nickname;
            private String type;

            public String getAvatarKey() {
                return avatarKey;
            }

            public String getNickname() {
                return nickname;
            }

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }
        }
    }

    public static class TopicArrBean {
        /**
         * Unlike TopicDetail.DataBean, attentionNum here is a string.
         */
        private String attentionNum;
        private String coverKey;
        private String id;
        private String postNum;
        private String pv;
        private String title;

        public String getCoverKey() {
            return coverKey;
        }

        public String getTitle() {
            return title;
        }

        public String getAttentionNum() {
            return attentionNum;
        }

        public String getPv() {
            return pv;
        }

        public String getPostNum() {
            return postNum;
        }

        public String getId() {
            return id;
        }
    }
}
