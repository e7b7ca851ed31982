// Stand-in for Umeng's share SDK (com.umeng.socialize, not served by any registry): the share /
// sign-in platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE,
    DINGTALK,
    DROPBOX,
    KAKAO,
    VKONTAKTE,
    MORE;

    /** The platform with the given name (case-insensitive), or null. */
    public static SHARE_MEDIA convertToEmun(String name) {
        if (name == null) {
            return null;
        }
        for (SHARE_MEDIA m : values()) {
            if (m.name().equalsIgnoreCase(name.trim())) {
                return m;
            }
        }
        return null;
    }
}
