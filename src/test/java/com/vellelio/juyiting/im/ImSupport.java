package com.vellelio.juyiting.im;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.bean.Imaccount;

/** What the IM tests share: a signed-in user whose IM account the app logs in, and a message from the other side. */
abstract class ImSupport extends AppTestBase {

    /** The IM stand-in keeps each account's sessions for the whole run: each test logs in its own account. */
    static void imLogIn(String accid) throws Exception {
        logIn();
        Imaccount im = new Imaccount();
        im.setAccid(accid);
        im.setToken("token-" + accid);
        LoginManager.getInstance().getUser().setImAccount(im);
        APP.getInstance().loginIm();
        idle();
    }

    /** The other side's message reaching this account (the stand-in delivers what it is given). */
    static void receive(IMMessage message) {
        message.setFromAccount(message.getSessionId());
        message.setDirect(MsgDirectionEnum.In);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        idle();
    }
}
