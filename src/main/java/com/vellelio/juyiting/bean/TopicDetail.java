/*
 * Wraps one topic's detail under data: title, description, cover, post count, pv, follow count,
 * follow state and a share payload.
 */
package com.vellelio.juyiting.bean;

import com.vellelio.juyiting.widget.share.ShareUtils;

public class TopicDetail {
    private TopicDetail.DataBean data;

    public TopicDetail.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int attentionNum;
        private boolean attentioned;
        private String coverKey;
        private String description;
        private String postNum;
        private String pv;
        /**
         * Typed as ShareUtils.ShareData, so the deserialized value can be passed straight to the
         * share widget code without conversion.
         */
        private ShareUtils.ShareData shared;
        private String title;

        public String getTitle() {
            return title;
        }

        public ShareUtils.ShareData getShared() {
            return shared;
        }

        public String getDescription() {
            return description;
        }

        public int getAttentionNum() {
            return attentionNum;
        }

        public String getPv() {
            return pv;
        }

        public String getPostNum() {
            return postNum;
        }

        public boolean isAttentioned() {
            return attentioned;
        }

        public String getCoverKey() {
            return coverKey;
        }

        /**
         * attentionNum and attentioned have separate setters, and nothing here keeps them
         * consistent, so a caller that changes one must change the other itself to keep them
         * matching.
         */
        public void setAttentionNum(int attentionNum) {
            this.attentionNum = attentionNum;
        }

        public void setAttentioned(boolean attentioned) {
            this.attentioned = attentioned;
        }
    }
}
