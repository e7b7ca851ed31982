/*
 * Static helpers over the NIM SDK services for logging in, entering and leaving chat rooms,
 * sending text messages and registering message observers. Results of sendMassage reach the app
 * only through the single static msgCall. setCallBack must therefore supply a listener before a
 * send completes, and each new call replaces the previous listener for all later results. The
 * instance methods forward to that same listener.
 */
package com.vellelio.juyiting.helper.nimsdk;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.base.Constants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网易云信IM
 */

public class NimSDK {
    /**
     * Shared by every caller, and set only through setCallBack.
     */
    public static NimSDK.MessageCallBack msgCall;

    /**
     * The enter result is passed to callBack, and roomId goes unchanged into EnterChatRoomData.
     */
    public static void enterChartRoom(final RequestCallback<EnterChatRoomResultData> callBack, String roomId){
        EnterChatRoomData enterChatRoomData = new EnterChatRoomData(roomId);
        // With no logged-in user no nick is set. A user of type "shop" appears under the shop's
        // name, and any other user under their nickname.
        if (APP.getInstance().getUser_2()!=null){
            enterChatRoomData.setNick("shop".equals(APP.getInstance().getUser_2().getUser().getType())?APP.getInstance().getUser_2().getShopInfo().getName():APP.getInstance().getUser_2().getUser().getNickname());
        }
        NIMClient.getService(ChatRoomService.class)
                .enterChatRoom(enterChatRoomData)
                .setCallback(callBack);
    }

    /**
     * accid and token are wrapped in a LoginInfo, and the login result goes to callback.
     */
    public static void login(final RequestCallback<LoginInfo> callback, String accid, String token){
        LoginInfo info = new LoginInfo(accid,token);
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }
    public static void exitChatRoom(String roomId){
        NIMClient.getService(ChatRoomService.class)
                .exitChatRoom(roomId);
    }

    public static void sendMassage(final String roomId, final String content, int userLevel, int userType, int messageType){
        final ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(
                roomId,content);
        // Level, user type and message type travel in the remote extension, so receivers get them
        // alongside the text.
        Map<String, Object> ext = new HashMap<>();
        ext.put(Constants.USER_LEVEL,userLevel);
        ext.put(Constants.USER_TYPE,userType);
        ext.put(Constants.MESSAGE_TYPE,messageType);
        message.setRemoteExtension(ext);
        NIMClient.getService(ChatRoomService.class)
                .sendMessage(message,true)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // Both outcomes go to msgCall. A failure is reported as text with the
                        // error code or exception appended.
                        msgCall.sendSuccess(message);
                    }
                    @Override
                    public void onFailed(int code) {
                        msgCall.sendFailed("发送失败:"+code);
                    }
                    @Override
                    public void onException(Throwable exception) {
                        msgCall.sendFailed("发送失败:"+exception);
                    }
                });
    }

    /**
     * Sends plain text with no extension fields and no callback, so its outcome is not reported.
     */
    public static void sendTipMassage(final String roomId, final String content){

        final ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(
                roomId,content);
        NIMClient.getService(ChatRoomService.class)
                .sendMessage(message ,true);
    }

    /**
     * Passing true adds callback as a listener for incoming chat room messages, and false removes
     * it. Removal needs the same instance.
     */
    public static void observerCharRoomMessage(Observer<List<ChatRoomMessage>> callback,boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).
                observeReceiveMessage(callback,register);
    }

    /**
     * Only registers the listener for incoming messages, since the flag passed is fixed to true.
     */
    public static void observerMessage(Observer<List<IMMessage>> callback){
        NIMClient.getService(MsgServiceObserve.class)
                .observeReceiveMessage(callback, true /* 是否注册监听 */);
    }
    public static void setCallBack(MessageCallBack callBack){
        msgCall = callBack;
    }

    /**
     * Forwards to the static listener, so any instance reports to the same place as sendMassage.
     */
    public void sendSuccess(ChatRoomMessage message){
        msgCall.sendSuccess(message);
    }

    public void sendFailed(String msg){
        msgCall.sendFailed(msg);
    }

    /**
     * Receives the outcome of sendMassage: the sent message on success, or a text describing the
     * failure.
     */
    public interface MessageCallBack{
        void sendSuccess(ChatRoomMessage message);
        void sendFailed(String msg);
    }


}
