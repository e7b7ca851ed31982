// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit.api.NimUIKit, not served by any
// registry): the profiles come from the IM stand-in's UserService; custom attachments and tip
// messages are shown with the view holders registered here; a chat opened with a type shows the
// header set here.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.session.P2PSessionHeader;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NimUIKit {

    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> holders =
            new ConcurrentHashMap<>();
    private static volatile Class<? extends MsgViewHolderBase> tipHolder;
    private static volatile P2PSessionHeader p2pSessionHeader;

    private static IUserInfoProvider<UserInfo> userInfoProvider =
            account -> NIMClient.getService(UserService.class).getUserInfo(account);

    private NimUIKit() {
    }

    private static Context appContext;

    /** Starts the kit; it keeps the application context. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static IUserInfoProvider<UserInfo> getUserInfoProvider() {
        return userInfoProvider;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach,
                                                 Class<? extends MsgViewHolderBase> viewHolder) {
        holders.put(attach, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        tipHolder = viewHolder;
    }

    /** The holder registered for the attachment's class, or null. */
    public static Class<? extends MsgViewHolderBase> getMsgItemViewHolder(Class<? extends MsgAttachment> attach) {
        return holders.get(attach);
    }

    public static Class<? extends MsgViewHolderBase> getTipMsgViewHolder() {
        return tipHolder;
    }

    public static void setP2PSessionHeader(P2PSessionHeader header) {
        p2pSessionHeader = header;
    }

    /** The header of a chat opened with a type, or null. */
    public static P2PSessionHeader getP2PSessionHeader() {
        return p2pSessionHeader;
    }
}
