// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit.api.model.user): where the kit gets the
// profile it shows for an account.
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface IUserInfoProvider<T extends UserInfo> {
    T getUserInfo(String account);
}
