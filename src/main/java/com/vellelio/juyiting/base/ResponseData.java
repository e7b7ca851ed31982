package com.vellelio.juyiting.base;

import java.io.Serializable;

/**
 * The envelope of the API replies: {"code": 200, "message": "...", "data": ...}. A code of 200
 * is a success.
 */
public class ResponseData<T> implements Serializable {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
