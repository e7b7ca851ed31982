/*
 * The outer class has no members. Its nested ObjectsBean holds four strings behind getters only,
 * with no setter or constructor to fill them.
 */
package com.vellelio.juyiting.bean;

public class ActivityMessage {

    public static class ObjectsBean {
        private String createdAt;
        private String coverKey;
        private String title;
        private String content;
    
        public String getCreatedAt() {
            return createdAt;
        }
    
        public String getCoverKey() {
            return coverKey;
        }
    
        public String getTitle() {
            return title;
        }
    
        public String getContent() {
            return content;
        }
    }
}
