/*
 * Wraps one APPUser, which stays null unless populated from outside.
 */
package com.vellelio.juyiting.bean;

public class VerifyBindPhone {
    private APPUser user;

    public APPUser getUser() {
        return user;
    }
}
