/*
 * Builds the parameters of a login request in one of four forms, each made by a nested builder
 * that fixes the source tag and passes only the fields its form needs. The password and OTP
 * builders fill phone, password and passwordType through the four-argument constructor. The
 * builders tagged "wechat" and "qq" fill access_token and openid through the three-argument one.
 * Fields that the chosen constructor does not set stay null.
 */
package com.vellelio.juyiting.bean;

import com.vellelio.juyiting.utils.SafeString;

/**
 * @describe 登录
 */

public class LoginRequestParameters {

    private String source;

    /**
     * The result lists source, phone, password and passwordType only; access_token and openid
     * never appear in it.
     */
    @Override
    public String toString() {
        return "LoginRequestParameters{" +
                "source='" + source + '\'' +
                ", phone='" + phone + '\'' +
                ", password='" + password + '\'' +
                ", passwordType='" + passwordType + '\'' +
                '}';
    }

    private String phone;

    private String password;

    private String passwordType;

    private String access_token;

    private String openid;
    public LoginRequestParameters(String source, String phone, String password,
                                  String passwordType) {
        super();
        this.source = source;
        this.phone = phone;
        this.password = password;
        this.passwordType = passwordType;
    }

    public LoginRequestParameters(String source, String access_token, String openid) {
        super();
        this.source = source;
        this.access_token = access_token;
        this.openid = openid;
    }

    public static class WXTLoginBuilder {

        private String access_token;
        private String openid;

        public WXTLoginBuilder setAccessToken(String access_token) {
            this.access_token = access_token;
            return this;
        }

        public WXTLoginBuilder setOpenid(String openid) {
            this.openid = openid;
            return this;
        }

        /**
         * A token or openid that was never set is passed on as null; builde can be called any
         * number of times, and each call makes a new object from the current values.
         */
        public LoginRequestParameters builde() {
            return new LoginRequestParameters("wechat", access_token, openid);
        }
    }

    public static class QQLoginBuilder {
        private String access_token;
        private String openid;

        public QQLoginBuilder setAccessToken(String access_token) {
            this.access_token = access_token;
            return this;
        }

        public QQLoginBuilder setOpenid(String openid) {
            this.openid = openid;
            return this;
        }

        public LoginRequestParameters builde() {
            return new LoginRequestParameters("qq", access_token, openid);
        }
    }

    public static class PasswordLoginBuilder {
        private String phone;
        private String password;

        public PasswordLoginBuilder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public PasswordLoginBuilder setPassword(String password) {
            // The password is transformed by SafeString.encryptedPassword when it is set, so the
            // builder never holds the raw value, and builde passes the transformed string on with
            // type "p".
            this.password = SafeString.encryptedPassword(password);
            return this;
        }

        public LoginRequestParameters builde() {
            return new LoginRequestParameters("phone", phone, password, "p");
        }
    }

    public static class OPTLoginBuilder {
        private String phone;
        private String optCode;

        public OPTLoginBuilder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public OPTLoginBuilder setOptCode(String otpCode) {
            this.optCode = otpCode;
            return this;
        }

        public LoginRequestParameters builde() {
            // The OTP code goes into the password field, and the type "otp" instead of "p" tells
            // the two phone logins apart, since both use source "phone".
            return new LoginRequestParameters("phone", phone, optCode, "otp");
        }
    }
}
