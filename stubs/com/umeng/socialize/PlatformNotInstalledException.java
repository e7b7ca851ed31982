// Part of the stand-in for Umeng's share SDK (com.umeng.socialize): the error that share and
// sign-in listeners hear, since no share platform (WeChat, QQ, ...) is installed.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class PlatformNotInstalledException extends Exception {
    public PlatformNotInstalledException(SHARE_MEDIA platform) {
        super("platform " + platform + " is not installed");
    }
}
