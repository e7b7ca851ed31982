package com.vellelio.juyiting.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.business.session.fragment.MessageFragment;

/**
 * Opens the IM UI kit's one-to-one chat with an account. type tells where the chat was opened
 * from (0 plain, 1 goods, 2 order, 3 artwork, 4 auction or web page); the chat screen hands it to
 * its MessageFragment, which shows the matching header.
 */
public class SessionHelper {
    /** The UI kit's P2P chat screen, which hosts MessageFragment. */
    static final String P2P_ACTIVITY = "com.netease.nim.uikit.business.session.activity.P2PMessageActivity";

    public static void startP2PSession(Context context, String account, int type) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), P2P_ACTIVITY);
        intent.putExtra(MessageFragment.EXTRA_ACCOUNT, account);
        intent.putExtra(MessageFragment.EXTRA_TYPE, type);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
