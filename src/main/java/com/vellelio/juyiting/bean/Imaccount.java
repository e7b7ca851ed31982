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
}
