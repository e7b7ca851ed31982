/*
 * Write-only profile update with avatar, nickname and gender strings; fields never set stay null.
 */
package com.vellelio.juyiting.bean.body;

public class UserInfoBody {
    private String avatar;
    private String gender;
    private String nickname;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
