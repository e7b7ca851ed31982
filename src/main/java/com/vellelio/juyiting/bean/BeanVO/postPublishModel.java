/*
 * Publish answer: a message String and data holding an id; both are read-only.
 */
package com.vellelio.juyiting.bean.BeanVO;

public class postPublishModel {
    private DataBean data;
    private String message;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
