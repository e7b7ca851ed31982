/*
 * Pairs a user's profile with that user's history records; the record list holds HistoryRecordBean
 * entries that act as multi-type list rows.
 */
package com.vellelio.juyiting.bean.BeanVO;

import java.util.List;

public class KampoRecordVO {
    private List<HistoryRecordBean> record;
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public List<HistoryRecordBean> getRecord() {
        return record;
    }

    public static class UserBean {
        private String area;
        /**
         * A String returned by getAttention, separate from the boolean that isAttention() reads.
         */
        private String attention;
        private String avatarKey;
        private String honoraryname;
        private String nickname;
        /**
         * Read through isSelf(). Both booleans default to false, so an absent value reads as not
         * self and not followed.
         */
        private boolean self;

        /** Whether the viewer follows this user; attention holds the follow id. */
        private boolean isAttention;
        
        public boolean isAttention() {
            return isAttention;
        }

        public boolean isSelf() {
            return self;
        }

        public String getAvatarKey() {
            return avatarKey;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHonoraryname() {
            return honoraryname;
        }

        public String getArea() {
            return area;
        }

        public String getAttention() {
            return attention;
        }
    }
}
