/*
 * Serializable pair of accid and token with getters and setters; GoodsDetailModel.UserBean embeds
 * it, so it must stay Serializable for that model to serialize.
 */
package com.vellelio.juyiting.bean;

import java.io.Serializable;

public class Imaccount implements Serializable {
    private String accid;
    private String token;

    public String getAccid() {
        return accid;
    }

    public String getToken() {
        return token;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
