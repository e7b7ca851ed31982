/*
 * Wraps a DataBean whose only field is a content string, read via getData().getContent().
 */
package com.vellelio.juyiting.bean;

public class LivePaySuccess {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
