/*
 * Shows a custom-production request card whose status code from the attachment sets the status
 * text and decides whether a confirm button appears, with different texts for received and sent
 * messages. Status "1" and "2" show the button only to the receiver, and "3" hides it for both
 * sides. Until the status is "3", tapping the card opens a confirm-and-pay route for the receiver,
 * or an editing route started for a result for the sender.
 */
package com.vellelio.juyiting.im.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.business.session.extension.LinkProductionCustomAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.vellelio.juyiting.R;

/**
 * 作品定制链接
 */
public class MsgViewHolderProductionCustomLink extends MsgViewHolderBase {

    private TextView name, status, des,sureTv;

    private LinkProductionCustomAttachment linkAttachment;
    private RelativeLayout linkRl;

    public MsgViewHolderProductionCustomLink(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        name = (TextView) view.findViewById(R.id.production_name);
        status = (TextView) view.findViewById(R.id.production_status);
        des = (TextView) view.findViewById(R.id.production_explain);
        linkRl = (RelativeLayout) view.findViewById(R.id.link_rl);
        sureTv = (TextView) view.findViewById(R.id.sure_tv);
    }

    @Override
    protected void bindContentView() {

        if (message.getAttachment() == null) {
            return;
        }
        linkAttachment = (LinkProductionCustomAttachment) message.getAttachment();

        if(linkAttachment != null){
            name.setText(linkAttachment.getTitle());
            des.setText(linkAttachment.getDes());

            // A status other than "1", "2" or "3", including null, changes neither the status text
            // nor the button's visibility, so both keep their values from the view's previous
            // bind.
            String st =  linkAttachment.getStatus();
            if("1".equals(st)){
                if(isReceivedMessage()){
                    sureTv.setVisibility(View.VISIBLE);
                    status.setText("待确认");
                }else {
                    sureTv.setVisibility(View.GONE);
                    status.setText("待买家确认");
                }
            }else if ("2".equals(st)){
                if(isReceivedMessage()){
                    sureTv.setVisibility(View.VISIBLE);
                    status.setText("待付款");
                }else {
                    sureTv.setVisibility(View.GONE);
                    status.setText("待买家付款");
                }
            }else if ("3".equals(st)){
                sureTv.setVisibility(View.GONE);
                status.setText("已付款");
            }

            // st is captured at bind time, so a tap acts on the status of that bind; once the
            // status is "3", tapping the card does nothing.
            linkRl.setOnClickListener(view ->{
                if(!"3".equals(st)){
                    // The sender's branch casts context to an Activity and navigates with request
                    // code 1000, so the result returns to that activity, and it passes the session
                    // id as "account".
                    if(isReceivedMessage())ARouter.getInstance().build("/root/sure_productiob_pay").withString("id",linkAttachment.getProductionId()).navigation();
                    else ARouter.getInstance().build("/root/productiob_custom").withString("id",linkAttachment.getProductionId()).withString("account",message.getSessionId()).navigation((Activity) context,1000);
                }
            });
            // The confirm button always opens the same route as the receiver's card tap; only its
            // visibility, set above, limits when it can be pressed.
            sureTv.setOnClickListener(view -> ARouter.getInstance().build("/root/sure_productiob_pay").withString("id",linkAttachment.getProductionId()).navigation());
        }

    }


    @Override
    protected int getContentResId() {
        return R.layout.chat_production_custom_item;
    }

    @Override
    protected int getViewType() {
        return 3;
    }
}
