// Stand-in for NetEase's IM SDK (com.netease.nimlib.sdk.NIMClient, not served by any registry).
// Everything happens in this process, with no IM server:
// - init with a saved LoginInfo logs that account in again.
// - AuthService.login succeeds for any account with a non-empty account and token (the online
//   status observers hear CONNECTING, LOGINING, LOGINED); otherwise it fails with 302 and the
//   observers hear PWD_ERROR. logout makes them hear UNLOGIN.
// - MsgService.sendMessage (logged in) marks the message sent, answers success, and delivers it
//   to the incoming-message observers of MsgServiceObserve. Each delivered message that keeps
//   history (no config, or enableHistory) becomes the latest of its session in the logged-in
//   account's recent contacts (a received one, direction In, also counts as unread unless its
//   config turns the unread count off); queryRecentContacts answers them, newest first.
// - ChatRoomService.enterChatRoom succeeds and tells the room's observers that the account came
//   in (a ChatRoomMemberIn notification); a message sent to an entered room answers success and
//   is delivered to the ChatRoomServiceObserver incoming-message observers. Sending to a room not
//   entered fails with 404.
// - UserService keeps the profile fields given to updateUserInfo.
// Results and events are delivered on the main looper.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.chatroom.model.ChatRoomMessageImpl;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.NotificationType;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NIMClient {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static volatile LoginInfo loginInfo;
    private static volatile StatusCode status = StatusCode.UNLOGIN;

    /** roomId -> nick the current account entered with. */
    private static final Map<String, String> enteredRooms = new ConcurrentHashMap<>();
    private static final Map<String, NimUserInfo> userInfos = new ConcurrentHashMap<>();
    /** account -> (contact id -> latest message of that session), kept for each account as the SDK's local store does. */
    private static final Map<String, Map<String, Recent>> recentContacts = new ConcurrentHashMap<>();

    private static final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private static final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private static final List<Observer<IMMessage>> msgStatusObservers = new CopyOnWriteArrayList<>();
    private static final List<Observer<List<ChatRoomMessage>>> roomObservers = new CopyOnWriteArrayList<>();

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(AuthService.class, new Auth());
        SERVICES.put(AuthServiceObserver.class, new AuthObserver());
        SERVICES.put(MsgService.class, new Msg());
        SERVICES.put(MsgServiceObserve.class, new MsgObserver());
        SERVICES.put(ChatRoomService.class, new ChatRoom());
        SERVICES.put(ChatRoomServiceObserver.class, new ChatRoomObserver());
        SERVICES.put(UserService.class, new Users());
    }

    private NIMClient() {
    }

    /**
     * Starts the SDK. With a saved login (non-null), that account is logged in again, as the SDK
     * does automatically.
     */
    public static void init(Context context, LoginInfo savedLogin, SDKOptions options) {
        if (savedLogin != null) {
            getService(AuthService.class).login(savedLogin);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        Object service = SERVICES.get(clazz);
        if (service == null) {
            throw new IllegalArgumentException("no stand-in for IM service " + clazz.getName());
        }
        return (T) service;
    }

    public static StatusCode getStatus() {
        return status;
    }

    /** The account logged in through AuthService, or null. */
    public static String getCurrentAccount() {
        LoginInfo info = loginInfo;
        return info == null ? null : info.getAccount();
    }

    private static void setStatus(StatusCode code) {
        status = code;
        for (Observer<StatusCode> o : statusObservers) {
            o.onEvent(code);
        }
    }

    private static <T> void register(List<T> list, T observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }

    /** A result that reaches its callback on the main looper, whenever the callback is set. */
    private static final class Future<T> implements AbortableFuture<T> {
        private RequestCallback<T> callback;
        private boolean done;
        private boolean aborted;
        private T result;
        private int failCode;

        @Override
        public synchronized void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            if (done) {
                deliver();
            }
        }

        @Override
        public synchronized boolean abort() {
            aborted = true;
            return !done;
        }

        synchronized void succeed(T value) {
            result = value;
            done = true;
            deliver();
        }

        synchronized void fail(int code) {
            failCode = code;
            done = true;
            deliver();
        }

        private void deliver() {
            final RequestCallback<T> cb = callback;
            if (cb == null || aborted) {
                return;
            }
            callback = null;
            if (failCode != 0) {
                cb.onFailed(failCode);
            } else {
                cb.onSuccess(result);
            }
        }
    }

    private static final class Auth implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(final LoginInfo info) {
            final Future<LoginInfo> future = new Future<>();
            MAIN.post(() -> {
                if (info == null || !info.valid()) {
                    setStatus(StatusCode.PWD_ERROR);
                    future.fail(ResponseCode.RES_EUIDPASS);
                    return;
                }
                setStatus(StatusCode.CONNECTING);
                setStatus(StatusCode.LOGINING);
                loginInfo = info;
                setStatus(StatusCode.LOGINED);
                future.succeed(info);
            });
            return future;
        }

        @Override
        public void logout() {
            MAIN.post(() -> {
                loginInfo = null;
                enteredRooms.clear();
                setStatus(StatusCode.UNLOGIN);
            });
        }
    }

    private static final class AuthObserver implements AuthServiceObserver {
        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            register(statusObservers, observer, register);
        }
    }

    private static final class Msg implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(final IMMessage message, boolean resend) {
            final Future<Void> future = new Future<>();
            MAIN.post(() -> {
                if (status != StatusCode.LOGINED) {
                    message.setStatus(MsgStatusEnum.fail);
                    notifyMsgStatus(message);
                    future.fail(ResponseCode.RES_ECONNECTION);
                    return;
                }
                if (message.getFromAccount() == null) {
                    message.setFromAccount(getCurrentAccount());
                }
                message.setStatus(MsgStatusEnum.success);
                notifyMsgStatus(message);
                future.succeed(null);
                keepRecent(message);
                List<IMMessage> delivered = Collections.singletonList(message);
                // The sender's own message is handed to the incoming-message observers here,
                // unlike the SDK, where a message this client sends is not reported as received
                // and its outcome reaches observeMsgStatus instead.
                for (Observer<List<IMMessage>> o : receiveObservers) {
                    o.onEvent(delivered);
                }
            });
            return future;
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            final Future<List<RecentContact>> future = new Future<>();
            MAIN.post(() -> {
                String account = getCurrentAccount();
                if (account == null) {
                    future.fail(ResponseCode.RES_ECONNECTION);
                    return;
                }
                List<RecentContact> list = new ArrayList<>();
                Map<String, Recent> mine = recentContacts.get(account);
                if (mine != null) {
                    list.addAll(mine.values());
                }
                Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
                future.succeed(list);
            });
            return future;
        }

        private void keepRecent(IMMessage message) {
            if (message.getConfig() != null && !message.getConfig().enableHistory) {
                return;
            }
            Map<String, Recent> mine = recentContacts.get(getCurrentAccount());
            if (mine == null) {
                mine = new ConcurrentHashMap<>();
                recentContacts.put(getCurrentAccount(), mine);
            }
            Recent recent = mine.get(message.getSessionId());
            int unread = recent == null ? 0 : recent.unread;
            if (message.getDirect() == MsgDirectionEnum.In
                    && (message.getConfig() == null || message.getConfig().enableUnreadCount)) {
                unread++;
            }
            mine.put(message.getSessionId(), new Recent(message, unread));
        }

        private void notifyMsgStatus(IMMessage message) {
            for (Observer<IMMessage> o : msgStatusObservers) {
                o.onEvent(message);
            }
        }
    }

    /** One session of the recent contacts: its latest message and the unread count. */
    private static final class Recent implements RecentContact {
        private final IMMessage last;
        private final int unread;

        Recent(IMMessage last, int unread) {
            this.last = last;
            this.unread = unread;
        }

        @Override
        public String getContactId() {
            return last.getSessionId();
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return last.getSessionType();
        }

        @Override
        public String getContent() {
            return last.getContent();
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return last.getMsgType();
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }

        @Override
        public long getTime() {
            return last.getTime();
        }
    }

    private static final class MsgObserver implements MsgServiceObserve {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            register(receiveObservers, observer, register);
        }

        @Override
        public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
            register(msgStatusObservers, observer, register);
        }
    }

    private static final class ChatRoom implements ChatRoomService {
        @Override
        public AbortableFuture<EnterChatRoomResultData> enterChatRoom(final EnterChatRoomData data) {
            final Future<EnterChatRoomResultData> future = new Future<>();
            MAIN.post(() -> {
                String roomId = data.getRoomId();
                String account = getCurrentAccount();
                String nick = data.getNick() != null ? data.getNick() : account;
                enteredRooms.put(roomId, nick == null ? "" : nick);
                ChatRoomMember member = new ChatRoomMember(roomId, account, nick, data.getAvatar());
                future.succeed(new EnterChatRoomResultData(roomId, new ChatRoomInfo(roomId, 1), member));
                ChatRoomMessageImpl in = new ChatRoomMessageImpl(roomId, MsgTypeEnum.notification);
                in.setAttachment(new ChatRoomNotificationAttachment(NotificationType.ChatRoomMemberIn, account, nick));
                in.setStatus(MsgStatusEnum.success);
                deliver(in);
            });
            return future;
        }

        @Override
        public void exitChatRoom(final String roomId) {
            MAIN.post(() -> enteredRooms.remove(roomId));
        }

        @Override
        public InvocationFuture<Void> sendMessage(final ChatRoomMessage message, boolean resend) {
            final Future<Void> future = new Future<>();
            MAIN.post(() -> {
                String nick = enteredRooms.get(message.getSessionId());
                if (nick == null) {
                    message.setStatus(MsgStatusEnum.fail);
                    future.fail(ResponseCode.RES_ENONEXIST);
                    return;
                }
                if (message.getFromAccount() == null) {
                    message.setFromAccount(getCurrentAccount());
                }
                if (message instanceof ChatRoomMessageImpl) {
                    ChatRoomMessageImpl impl = (ChatRoomMessageImpl) message;
                    impl.setFromNick(nick);
                    ChatRoomMessageExtension ext = new ChatRoomMessageExtension();
                    ext.setSenderNick(nick);
                    impl.setChatRoomMessageExtension(ext);
                }
                message.setStatus(MsgStatusEnum.success);
                future.succeed(null);
                deliver(message);
            });
            return future;
        }

        @Override
        public InvocationFuture<ChatRoomInfo> fetchRoomInfo(final String roomId) {
            final Future<ChatRoomInfo> future = new Future<>();
            MAIN.post(() -> {
                if (enteredRooms.containsKey(roomId)) {
                    future.succeed(new ChatRoomInfo(roomId, 1));
                } else {
                    future.fail(ResponseCode.RES_ENONEXIST);
                }
            });
            return future;
        }

        private void deliver(ChatRoomMessage message) {
            List<ChatRoomMessage> delivered = Collections.singletonList(message);
            for (Observer<List<ChatRoomMessage>> o : roomObservers) {
                o.onEvent(delivered);
            }
        }
    }

    private static final class ChatRoomObserver implements ChatRoomServiceObserver {
        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            register(roomObservers, observer, register);
        }
    }

    private static final class Users implements UserService {
        @Override
        public InvocationFuture<Void> updateUserInfo(final Map<UserInfoFieldEnum, Object> fields) {
            final Future<Void> future = new Future<>();
            MAIN.post(() -> {
                String account = getCurrentAccount();
                if (account == null) {
                    future.fail(ResponseCode.RES_ECONNECTION);
                    return;
                }
                NimUserInfo info = userInfos.get(account);
                if (info == null) {
                    info = new NimUserInfo(account);
                    userInfos.put(account, info);
                }
                // Only Name and AVATAR are kept in this stub, and every other field in the map is
                // ignored, whereas the SDK's updateUserInfo updates each field it is given.
                for (Map.Entry<UserInfoFieldEnum, Object> e : fields.entrySet()) {
                    String value = e.getValue() == null ? null : e.getValue().toString();
                    if (e.getKey() == UserInfoFieldEnum.Name) {
                        info.setName(value);
                    } else if (e.getKey() == UserInfoFieldEnum.AVATAR) {
                        info.setAvatar(value);
                    }
                }
                future.succeed(null);
            });
            return future;
        }

        @Override
        public NimUserInfo getUserInfo(String account) {
            return account == null ? null : userInfos.get(account);
        }
    }
}
