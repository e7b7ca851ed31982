/*
 * Wraps a DataBean holding one accid, read as getData().getAccid(); data may be null.
 */
package com.vellelio.juyiting.bean;

public class LiveKictOutBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String accid;

        public String getAccid() {
            return accid;
        }
    }
}
