/*
 * Renders live-room chat messages and opens a report dialog when a user message is tapped. convert
 * picks the content by message type. Type 7 shows a fixed system notice on a red background, types
 * 0, 1, 2, 3, 5 and 6 go through setMessageContent, and a row with empty text or no user info is
 * hidden. setLiveData must be called before taps do anything, because the click handler returns
 * while lvsId is null.
 */
package com.vellelio.juyiting.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.ReportBean;
import com.vellelio.juyiting.mqtt.ChatMessage;
import com.vellelio.juyiting.utils.ValidateUtil;
import com.vellelio.juyiting.widget.dialog.LiveUserDialog;
import com.vellelio.juyiting.widget.imtext.IMTextView;

import java.util.List;

public class TxLiveMessageAdapter extends BaseQuickAdapter<ChatMessage,BaseViewHolder> {

    String lvsId;
    String liverId;
    int type;
    public TxLiveMessageAdapter(@Nullable List<ChatMessage> data) {
        super(R.layout.item_video_chart_room_message, data);
    }

    /**
     * Supplies the room id, host id and type that the report dialog needs; lvsId also gates the
     * click handler.
     */
    public void setLiveData(String lvsId, String liverId, int type) {
        this.lvsId=lvsId;
        this.liverId=liverId;
        this.type=type;
    }



    @Override
    protected void convert(BaseViewHolder helper, ChatMessage item) {
        IMTextView tvContent = helper.getView(R.id.tv_content);
        RelativeLayout rlItem = helper.getView(R.id.rl_item);
        // Reset to visible on every bind because a recycled row may have been hidden for an empty
        // message.
        rlItem.setVisibility(View.VISIBLE);
        if(APP.getInstance().getUser_2()!=null){
            APP.getInstance().getUser_2().getUser().getId();
        }
        if(7==item.getMessageType()){//系统消息
            tvContent.setText("系统消息：示例平台倡导文明直播，诚信交易。对直播内容24小时巡查，严禁传播违法违规等不良信息，一经发现，永久封号。");
            tvContent.setBackgroundResource(R.drawable.live_message_ee4747);
        }else if(item.getMessageType()==0 || 2==item.getMessageType()
        || 1==item.getMessageType() || 3==item.getMessageType()
        || 6==item.getMessageType() || 5==item.getMessageType()){

            if(TextUtils.isEmpty(item.getMessage())||item.getUserInfo()==null){
                rlItem.setVisibility(View.GONE);
            }else {
                setMessageContent(item.getMessageType(),item.getUserInfo().getUserType(),
                        item.getUserInfo().getName(),item.getUserInfo().getGrade(),tvContent,item.getMessage());
            }

        }

        // Tapping opens a LiveUserDialog to report the message, except when the text or sender
        // account is empty, the message type is 1, or the sender's userType is 2. mContext is cast
        // to Activity, so the adapter must be built with an Activity context.
        tvContent.setOnClickListener(v -> {

            if(item.getUserInfo() ==null||lvsId ==null){
                return;
            }
            String toAccId = item.getUserInfo().getAccid();
            String content = item.getMessage();
            if( TextUtils.isEmpty(content) || TextUtils.isEmpty(toAccId)||item.getMessageType() == 1){

            }else{
                if(item.getUserInfo().getUserType()== 2){
                    return;
                }else{//举报
                    ReportBean reportBean = new ReportBean("", content, "", lvsId, "lvsMsg");
                    new LiveUserDialog((Activity) mContext, toAccId, reportBean, type, liverId).show();
                }
            }

        });
    }
    /**
     * Type 0 shows the sender's name followed by "：" together with the grade and user type icons.
     * Types 1, 2 and 3 show the name and message, each with its own background. Types 5 and 6 pass
     * only the message, through ValidateUtil.getPhoneNumFromStr, with an empty name. Type 4 and
     * unknown types leave the view untouched.
     */
    public void setMessageContent(int messageType, int userType, String name, int memberGrade, IMTextView textView, String message){
        switch (messageType) {
            case 0:
                textView.setSpanTextWithImg(memberGrade,userType,ValidateUtil.getPhoneNumFromStr(name) + "：",message,R.drawable.live_message_666666);
                break;
            case 1:
                textView.setSpanText(ValidateUtil.getPhoneNumFromStr(name),message,R.drawable.live_message_de6632);
                break;
            case 2:
                textView.setSpanText(ValidateUtil.getPhoneNumFromStr(name),message,R.drawable.live_message_0249a2);
                break;
            case 3:
                textView.setSpanText(ValidateUtil.getPhoneNumFromStr(name),message,R.drawable.live_message_45038b);
                break;
            case 4:

                break;
            case 5:
                textView.setSpanText("",ValidateUtil.getPhoneNumFromStr(message),R.drawable.live_message_9c1aac);
                break;
            case 6:
                textView.setSpanText("",ValidateUtil.getPhoneNumFromStr(message),R.drawable.live_message_59abfd);
                break;
            default:

                break;
        }
    }
}
