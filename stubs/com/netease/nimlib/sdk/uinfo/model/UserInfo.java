// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.uinfo.model.UserInfo): the profile shown
// for an account.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface UserInfo extends Serializable {
    String getAccount();

    String getName();

    String getAvatar();
}
