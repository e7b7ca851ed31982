/*
 * Message shape with type, to, from and a nested data record of id and type; it exposes only
 * setters, so callers fill it, and the class provides no getters to read the values back.
 */
package com.vellelio.juyiting.bean;

public class HotPushBean {
    private String type;
    private String to;
    private DataBean data;
    private String from;

    public void setType(String type) {
        this.type = type;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public static class DataBean {
        private String id;
        private String type;
    
        public void setId(String id) {
            this.id = id;
        }
    
        public void setType(String type) {
            this.type = type;
        }
    }
}
