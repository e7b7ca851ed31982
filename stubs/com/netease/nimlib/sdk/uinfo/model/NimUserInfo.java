// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.uinfo.model.NimUserInfo): the profile the
// IM service keeps for an account (set through UserService.updateUserInfo).
package com.netease.nimlib.sdk.uinfo.model;

public class NimUserInfo implements UserInfo {

    private final String account;
    private String name;
    private String avatar;

    public NimUserInfo(String account) {
        this.account = account;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
