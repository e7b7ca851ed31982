// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.msg.MsgService): sending session messages.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgService {
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);
}
