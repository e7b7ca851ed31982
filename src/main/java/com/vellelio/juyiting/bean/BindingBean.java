/*
 * Carries an account-binding request: source, opendid, access_token and phone are all set once
 * through the constructor, and no setter changes them afterwards.
 */
package com.vellelio.juyiting.bean;

public class BindingBean {
    private String source;
    private String opendid;
    private String access_token;
    private String phone;

    /**
     * Stores the arguments as given, including null.
     */
    public BindingBean(String source, String opendid, String access_token, String phone) {
        this.source = source;
        this.opendid = opendid;
        this.access_token = access_token;
        this.phone = phone;
    }

    public String getSource() {
        return source;
    }

    public String getOpendid() {
        return opendid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
