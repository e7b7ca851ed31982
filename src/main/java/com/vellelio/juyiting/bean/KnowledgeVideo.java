/*
 * Models one page of video results: a list of DataBean entries plus a hasNext flag. Each entry
 * nests a title, a play count, video keys and a ShopBean whose UserBean holds the avatar key, so
 * reaching it takes getShop().getUser().getAvatarKey(), and any link in that chain may be null.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class KnowledgeVideo {
    private List<KnowledgeVideo.DataBean> data;
    private boolean hasNext;

    public List<KnowledgeVideo.DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class DataBean {
        private String title;
        /**
         * Play count is a String, not a number, so callers must parse it before any arithmetic.
         */
        private String playCount;
        private List<String> videoKeys;
        private ShopBean shop;
    
        public String getTitle() {
            return title;
        }
    
        public String getPlayCount() {
            return playCount;
        }
    
        public List<String> getVideoKeys() {
            return videoKeys;
        }
    
        public ShopBean getShop() {
            return shop;
        }

        public static class ShopBean {
            private String name;
            private UserBean user;
        
            public String getName() {
                return name;
            }
        
            public UserBean getUser() {
                return user;
            }

            public static class UserBean {
                private String avatarKey;
            
                public String getAvatarKey() {
                    return avatarKey;
                }
            }
        }
    }
}
