/*
 * Pairs two OkHttp Cookie objects, and persistent reports whether both are present.
 */
package com.vellelio.juyiting.bean;

import okhttp3.Cookie;

public class UserToken {
    private Cookie assetsToken;
    private Cookie refreshToken;

    public UserToken() {
    }

    public UserToken(Cookie assetsToken, Cookie refreshTokenValue) {
        this.assetsToken = assetsToken;
        this.refreshToken = refreshTokenValue;
    }

    public Cookie getAssetsToken() {
        return assetsToken;
    }

    public void setAssetsToken(Cookie assetsToken) {
        this.assetsToken = assetsToken;
    }

    public Cookie getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(Cookie refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * True only when both cookies are non-null: after the no-arg constructor it is false until
     * both setters receive cookies, and the two-argument constructor with either argument null
     * also gives false.
     */
    public boolean persistent(){
        return this.assetsToken!=null && this.refreshToken!=null;
    }
}
