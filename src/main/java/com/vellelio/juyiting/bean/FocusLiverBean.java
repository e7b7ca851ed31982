/*
 * Wraps a single id string in a nested data object; getData() is null when unset.
 */
package com.vellelio.juyiting.bean;

public class FocusLiverBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
    
        public String getId() {
            return id;
        }
    }
}
