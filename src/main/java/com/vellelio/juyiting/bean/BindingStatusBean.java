/*
 * Binding-status answer: an int code and a message, plus data with an id and a blindStatus String;
 * all of it is read-only.
 */
package com.vellelio.juyiting.bean;

public class BindingStatusBean {
    /**
     * Defaults to 0 when absent.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String blindStatus;
    
        public String getId() {
            return id;
        }
    
        public String getBlindStatus() {
            return blindStatus;
        }
    }
}
