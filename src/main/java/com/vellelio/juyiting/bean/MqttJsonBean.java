package com.vellelio.juyiting.bean;

import com.google.gson.Gson;

public class MqttJsonBean<T> {
    private String action;
    private T data;

    /** Wraps the data for the server topic under the given action, as JSON. */
    public String creatAppJsonToSever(String action) {
        this.action = action;
        return new Gson().toJson(this);
    }

    public void setData(T data) {
        this.data = data;
    }
}
