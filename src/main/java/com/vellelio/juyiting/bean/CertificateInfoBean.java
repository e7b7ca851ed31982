/*
 * Read-only certificate details: when it was created, a user count, the holder's nickname and the
 * certificate's cover key, name and info texts. It also holds share data with a title,
 * description, image link and share link. Everything sits under getData(), so callers must handle
 * a null data before reaching any nested bean. Each nested bean may itself be null.
 */
package com.vellelio.juyiting.bean;

public class CertificateInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String createdAt;
        private SharedBean shared;
        /**
         * The count is kept as text, not a number, so parse it before any arithmetic.
         */
        private String userCount;
        private UserBean user;
        private CertificateBean certificate;
    
        public String getCreatedAt() {
            return createdAt;
        }
    
        public SharedBean getShared() {
            return shared;
        }
    
        public String getUserCount() {
            return userCount;
        }
    
        public UserBean getUser() {
            return user;
        }
    
        public CertificateBean getCertificate() {
            return certificate;
        }

        /**
         * This is a separate type from ShareUtils.ShareData, which other beans use. Its values
         * must be copied by hand before they are passed to code that expects that type.
         */
        public static class SharedBean {
            private String title;
            private String description;
            private String imageUrl;
            private String shareUrl;
        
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

        public static class UserBean {
            private String nickname;
        
            public String getNickname() {
                return nickname;
            }
        }

        /**
         * info and doneInfo are separate texts, and nothing here picks between them, so callers
         * choose which one to show.
         */
        public static class CertificateBean {
            private String coverKey;
            private String info;
            private String name;
            private String doneInfo;
        
            public String getCoverKey() {
                return coverKey;
            }
        
            public String getInfo() {
                return info;
            }
        
            public String getName() {
                return name;
            }
        
            public String getDoneInfo() {
                return doneInfo;
            }
        }
    }
}
