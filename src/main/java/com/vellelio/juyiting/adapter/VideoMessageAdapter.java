/*
 * Renders chat-room messages from the NetEase IM SDK in a live video room, writing everything into
 * one IMTextView per row. convert sorts each message into one of three cases: a local system
 * notice, a room notification attachment shown with its target nicks, or an ordinary message. For
 * ordinary messages the remote extension decides the styling through setMessageContent.
 * setLiveData must be called before tapping a row can open the user dialog, because the click
 * listener needs the live id and liver id it stores. Rows with nothing to show are hidden with
 * GONE rather than removed from the data.
 */
package com.vellelio.juyiting.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Constants;
import com.vellelio.juyiting.bean.ReportBean;
import com.vellelio.juyiting.helper.nimsdk.ChatRoomNotificationHelper;
import com.vellelio.juyiting.utils.ValidateUtil;
import com.vellelio.juyiting.widget.dialog.LiveUserDialog;
import com.vellelio.juyiting.widget.imtext.IMTextView;

import java.util.List;
import java.util.Map;

public class VideoMessageAdapter extends BaseQuickAdapter<ChatRoomMessage, BaseViewHolder> {
    public VideoMessageAdapter(@Nullable List<ChatRoomMessage> data) {
        super(R.layout.item_video_chart_room_message, data);
    }
    /**
     * These are set only through setLiveData; lvsId stays null until then, which keeps the tap
     * dialog from opening.
     */
    String lvsId,liverId;
    /**
     * This value is passed unchanged to LiveUserDialog together with liverId.
     */
    int  type;
    public void setLiveData(String lvsId, String liverId,int type){
        this.lvsId = lvsId;
        this.liverId = liverId;
        this.type = type;
    }
    @Override
    protected void convert(BaseViewHolder helper, ChatRoomMessage item) {
        String userId = "";
        IMTextView tv_content = (IMTextView) helper.getView(R.id.tv_content);
        RelativeLayout rl_item = (RelativeLayout) helper.getView(R.id.rl_item);
        // Holders are recycled, so a row hidden by an earlier binding must be made visible again
        // before this message is evaluated.
        rl_item.setVisibility(View.VISIBLE);
        // userId stays empty when no user is logged in.
        if (APP.getInstance().getUser_2() != null) {
            userId = APP.getInstance().getUser_2().getUser().getId();
        }

        //附件为空且发送者昵称为当前用户ID时，显示系统公告
        if (item.getAttachment() == null && userId.equals(item.getFromNick())) {
            tv_content.setText("系统消息：艺方购倡导文明直播，诚信交易。对直播内容24小时巡查，严禁传播违法违规等不良信息，一经发现，永久封号。");
            tv_content.setBackgroundResource(R.drawable.live_message_ee4747);
        } else if (item.getAttachment() != null && item.getAttachment() instanceof ChatRoomNotificationAttachment){
            ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) item.getAttachment();
            String targets = "";
            String text = "";
            // Target nicks are shown first, then the notification text, on the grey message
            // background.
            if (attachment != null) {
                // 被操作者列表
                targets = ChatRoomNotificationHelper.getTargetNicks(attachment);
                text = ChatRoomNotificationHelper.getNotificationTextWithTargets(attachment);
            }

            if (!TextUtils.isEmpty(text)) {
                // The current user's own join notification is replaced by the platform notice,
                // which uses the same red background as the first branch.
                if (ChatRoomNotificationHelper.isYourSeft(attachment) && "进入直播间".equals(text)){
                    //自己加入直播间回调中添加系统信息
                    tv_content.setText("系统消息：艺方购倡导文明直播，诚信交易。对直播内容24小时巡查，严禁传播违法违规等不良信息，一经发现，永久封号。");
                    tv_content.setBackgroundResource(R.drawable.live_message_ee4747);
                }else
                tv_content.setSpanText(targets + " ", text,R.drawable.live_message_666666);
            } else {
                // A notification with no text to show collapses its row.
                rl_item.setVisibility(View.GONE);
            }
        }else{
            //普通消息
            ChatRoomMessageExtension extension = item.getChatRoomMessageExtension();
            if (extension != null) {
                // When the message has an extension, the row needs non-empty content or it is
                // hidden; the branch without an extension skips this check.
                if (!TextUtils.isEmpty(item.getContent())) {//信息不为空
                    Map<String, Object> remoteExtension = item.getRemoteExtension();
                    if (remoteExtension != null) {
                        // Missing keys fall back to message type 0 (plain chat), user type 0,
                        // level 1 and empty text. Values that are present are cast directly, so
                        // they must be a boxed Integer or a String.
                        int message_type = remoteExtension.get(Constants.MESSAGE_TYPE) != null ? (int) remoteExtension.get(Constants.MESSAGE_TYPE) : 0;
                        int user_type = remoteExtension.get(Constants.USER_TYPE) != null ? (int) remoteExtension.get(Constants.USER_TYPE) : 0;
                        int user_level = remoteExtension.get(Constants.USER_LEVEL) != null ? (int) remoteExtension.get(Constants.USER_LEVEL) : 1;
                        String text = remoteExtension.get(Constants.TEXT) != null ? (String) remoteExtension.get(Constants.TEXT) : "";
                        setMessageContent(message_type, user_type, user_level,item, tv_content, text);
                    }
                } else {
                    rl_item.setVisibility(View.GONE);
                }

            } else {
                // Without an extension the remote extension is read the same way, with the same
                // defaults.
                Map<String, Object> remoteExtension = item.getRemoteExtension();
                if (remoteExtension != null) {
                    int message_type = remoteExtension.get(Constants.MESSAGE_TYPE) != null ? (int) remoteExtension.get(Constants.MESSAGE_TYPE) : 0;
                    int user_type = remoteExtension.get(Constants.USER_TYPE) != null ? (int) remoteExtension.get(Constants.USER_TYPE) : 0;
                    int user_level = remoteExtension.get(Constants.USER_LEVEL) != null ? (int) remoteExtension.get(Constants.USER_LEVEL) : 1;
                    String text = remoteExtension.get(Constants.TEXT) != null ? (String) remoteExtension.get(Constants.TEXT) : "";
                    setMessageContent(message_type, user_type, user_level,item, tv_content, text);
                }
            }
        }
        // Each bind installs a new listener that replaces the previous one, so the lambda always
        // refers to this row's message. The dialog opens only when the message has an extension,
        // setLiveData has run and the content is non-empty. mContext is cast to Activity, so the
        // adapter must run inside one.
        tv_content.setOnClickListener(v->{
            if (item.getChatRoomMessageExtension() != null&& lvsId!=null){
                String userId1 = item.getFromAccount();
                String userContent = item.getContent();
                if (!TextUtils.isEmpty(userContent)) {
                    // The message content is reported under the "lvsMsg" kind against the current
                    // live id.
                    ReportBean bean = new ReportBean("",userContent,"",lvsId,"lvsMsg");
                    new LiveUserDialog(((Activity) mContext),userId1,bean,type,liverId).show();
                }
            }
        });

    }



    /**
     * Picks the nick, body text and background drawable from message_type. Type 0 goes through
     * setSpanTextWithImg, which also receives the level and user type. Type 4 and any unknown
     * value return early and write nothing.
     */
    public void setMessageContent(int message_type, int user_type,int user_level, ChatRoomMessage item, IMTextView tv_content, String text) {
        // Nick source: the extension's sender nick if present. Otherwise the shop name when the
        // current user's type is "shop", else fromNick. With no logged-in user, fromNick is
        // used.
        String messageNickName = ValidateUtil.getPhoneNumFromStr(item.getChatRoomMessageExtension() != null ? item.getChatRoomMessageExtension().getSenderNick() : APP.getInstance().getUser_2() != null && "shop".equals(APP.getInstance().getUser_2().getUser().getType()) ? APP.getInstance().getUser_2().getShopInfo().getName() : item.getFromNick());
        String nickName = "";
        String text2 = "";
        int colorType = 0;
        // Example: type 0 with nick "N" renders "N：" followed by the content. Types 1 to 3 show
        // nick and content on different coloured backgrounds. Types 5 and 6 drop the nick and show
        // the extension's text instead of the message content.
        switch (message_type) {
            case 0:
                String s = ValidateUtil.getPhoneNumFromStr(messageNickName) + "：";
                tv_content.setSpanTextWithImg(user_level,user_type,s, item.getContent(),R.drawable.live_message_666666);
                return;
            case 1:
                nickName =ValidateUtil.getPhoneNumFromStr(messageNickName);
                text2 = item.getContent();
                //商品推荐 红色
                colorType = R.drawable.live_message_de6632;
                break;
            case 2:
                nickName =ValidateUtil.getPhoneNumFromStr(messageNickName);
                text2 = item.getContent();
                //拍品预告 蓝色
                colorType = R.drawable.live_message_0249a2;
                break;
            case 3:
                nickName =ValidateUtil.getPhoneNumFromStr(messageNickName);
                text2 = item.getContent();
                //1元起拍 紫色
                colorType = R.drawable.live_message_45038b;
                break;
            case 4:
                return;
            case 5:
                nickName = "";
                text2 = ValidateUtil.getPhoneNumFromStr(text);
                //邀来的助力 紫色
                colorType = R.drawable.live_message_9c1aac;
                break;
            case 6:
                nickName = "";
                text2 = ValidateUtil.getPhoneNumFromStr(text);
                //蓝色
                colorType = R.drawable.live_message_59abfd;
                break;
            default:
                return;
        }
        // Only types 1, 2, 3, 5 and 6 reach this line.
        tv_content.setSpanText(nickName, text2, colorType);
    }


}
