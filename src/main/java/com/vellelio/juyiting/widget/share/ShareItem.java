/*
 * An immutable value that pairs a share target's display label and drawable resource id with the
 * share SDK's platform constant; the constructor sets all three fields once, and they are only
 * read after that.
 */
package com.vellelio.juyiting.widget.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One target of a share sheet: its label, icon and platform.
 */
public class ShareItem {
    private final String name;
    private final int drawableId;
    private final SHARE_MEDIA shareType;

    public ShareItem(String name, int drawableId, SHARE_MEDIA shareType) {
        this.name = name;
        this.drawableId = drawableId;
        this.shareType = shareType;
    }

    public String getName() {
        return name;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public SHARE_MEDIA getShareType() {
        return shareType;
    }
}
