/*
 * Stores one user name, initialised non-null so getUserName returns a string unless setUserName is
 * given null.
 */
package com.vellelio.juyiting.bean;

public class User {
    private String mUserName = "";

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

}
