/*
 * Shows a non-cancelable dialog for joining one group entry: the creator's avatar and nickname,
 * how many places are left, and a countdown to the entry's valid time. initView fills the views
 * once and converts the valid time into endTime. show starts a TimeCountUtils whose callback
 * refreshes the countdown text and enables or disables the join view, and dismiss stops it. Close
 * and join clicks go to listeners the caller passes in.
 */
package com.vellelio.juyiting.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.utils.TimeCountUtils;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.CustomDialog;

public class JoinCollageDialog {

    private final CustomDialog dialog;
    private TextView goTv;
    private ImageView person1Iv;
    private ImageView cloaseIv;
    private Context context;
    private TextView nameTv, numTv, timeTv;
    private TimeCountUtils timeCountUtils;
    private GoodsDetailModel.GroupGoodBean groupGoodBean;
    /**
     * The entry's valid time as returned by TimeUtils.UTCStringToLong; the callback compares it
     * with System.currentTimeMillis. It stays 0 when groupGoodBean is null.
     */
    private long endTime;

    public JoinCollageDialog(Context context, GoodsDetailModel.GroupGoodBean groupGoodBean) {
        this.context = context;
        this.groupGoodBean = groupGoodBean;
        View dialogView = View.inflate(context, R.layout.dialog_joining_collage, null);
        dialog = new CustomDialog(context, dialogView, R.style.dialog, 0.85f);
        dialog.setCancelable(false);
        initView(dialogView);
    }

    private void initView(View dialogView) {
        cloaseIv = (ImageView) dialogView.findViewById(R.id.close_iv);
        goTv = (TextView) dialogView.findViewById(R.id.join_tv);
        nameTv = (TextView) dialogView.findViewById(R.id.name_tv);
        numTv = (TextView) dialogView.findViewById(R.id.num_tv);
        timeTv = (TextView) dialogView.findViewById(R.id.time_tv);
        person1Iv = (ImageView) dialogView.findViewById(R.id.person1_iv);

        // A null bean leaves every text at its layout default and endTime at 0, which makes the
        // countdown callback do nothing.
        if (groupGoodBean != null) {
            GoodsDetailModel.GroupGoodBean.CreateUserBean createUser = groupGoodBean.getCreateUser();
            if (createUser != null) {
                Glide.with(context).load(Contain.getImageUrl(context, createUser.getAvatarKey())).into(person1Iv);
                nameTv.setText(createUser.getNickname());
            }
            // For example, a diff num of 2 shows "2个".
            numTv.setText(groupGoodBean.getDiffNum() + "个");
            endTime = TimeUtils.UTCStringToLong(groupGoodBean.getValidTime());
            String time = TimeUtils.getSecondTime(endTime);
            timeTv.setText("名额，剩余" + time);
        }
    }

    /**
     * Once the current time reaches endTime, the text is pinned to zero, the counter stops and the
     * join view is disabled. Before that, each tick re-enables the view and rewrites the remaining
     * time. An endTime of 0 or less skips both branches.
     */
    TimeCountUtils.CountCallBack callBack = () ->{
                if (endTime > 0) {
                    if (System.currentTimeMillis() >= endTime) {
                        timeTv.setText("名额，剩余00:00:00");
                        timeCountUtils.stopCount();
                        if (goTv != null) {
                            goTv.setEnabled(false);
                        }
                    } else {
                        if (goTv != null) {
                            goTv.setEnabled(true);
                        }
                        String time = TimeUtils.getSecondTime(endTime);
                        timeTv.setText("名额，剩余" + time);
                    }
                }
    };

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        // The counter is created once and reused, and it is restarted on every show call.
        if (timeCountUtils == null) {
            timeCountUtils = new TimeCountUtils(callBack);
        }
        timeCountUtils.startCount(1);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Stops the ticks even when the dialog was not showing.
        if (timeCountUtils != null) {
            timeCountUtils.stopCount();
        }
    }

    public void setCancelable(boolean bo) {
        if (dialog != null) {
            dialog.setCancelable(bo);
        }
    }

    public void setCloseListent(View.OnClickListener listent) {
        if (cloaseIv != null) {
            cloaseIv.setOnClickListener(listent);
        }
    }

    public void setGoListent(View.OnClickListener listent) {
        if (goTv != null) {
            goTv.setOnClickListener(listent);
        }
    }
}
