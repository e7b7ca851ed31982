/*
 * Carries a list of topics, each with an id, title, description, cover key, and post, pv and
 * attention counts, all held as read-only strings.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class TopicsData {
    /**
     * The getter returns this list by reference, and it is null if the payload omits it; count
     * fields need parsing before numeric use.
     */
    private List<TopicsData.DataBean> data;

    public List<TopicsData.DataBean> getData() {
        return data;
    }

    /**
     * Has TopicListsData.TopicArrBean's fields plus description, but the two types are unrelated
     * and not interchangeable.
     */
    public static class DataBean {
        private String attentionNum;
        private String coverKey;
        private String description;
        private String id;
        private String postNum;
        private String pv;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPostNum() {
            return postNum;
        }

        public String getPv() {
            return pv;
        }

        public String getAttentionNum() {
            return attentionNum;
        }

        public String getDescription() {
            return description;
        }

        public String getCoverKey() {
            return coverKey;
        }
    }
}
