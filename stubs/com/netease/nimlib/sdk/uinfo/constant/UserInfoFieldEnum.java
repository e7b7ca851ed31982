// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.uinfo.constant): the profile fields that
// UserService.updateUserInfo takes.
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    Name,
    AVATAR,
    SIGNATURE,
    GENDER,
    EMAIL,
    BIRTHDAY,
    MOBILE,
    EXTEND
}
