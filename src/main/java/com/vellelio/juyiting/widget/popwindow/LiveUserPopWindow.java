/*
 * Shows a bottom-anchored card for a live-stream participant, looked up by IM account. The
 * constructor wires the views, measures the popup's height, reads the screen size and at once
 * calls findUserByIm. setView fills the card when the reply arrives; if the lookup fails, a toast
 * is shown and the popup closes. Close, kick, report and follow clicks all go through onClick.
 * Follow and unfollow update the shared user object and the visible counts in place, then post a
 * LIVE_ATTENTION CommonEvent on EventBus.
 */
package com.vellelio.juyiting.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.UserCenterAPI;
import com.vellelio.juyiting.api.VideoAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.KictOutBean;
import com.vellelio.juyiting.bean.LiveReportBean;
import com.vellelio.juyiting.bean.ReportBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.user.AttentionBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 *用户信息
 */
public class LiveUserPopWindow implements View.OnClickListener {

    private final PopupWindow popupWindow;
    private final View view;
    private Context context;
    TextView tvReport,tvClose;
    CircleImageView ivUser;
    TextView tvName,tvDes,tvGoodsNum,tvFansNum,tvUserAttention,tvKick;
    /**
     * Natural content height, measured once in the constructor; showBottom uses it to align the
     * popup's bottom edge with the screen's.
     */
    private final int popHeight;
    private final int mHeightPixels;
    private final int mWidthPixels;
    public static final int PLAY_TYPE = 0;
    public static final int VIDEO_TYPE = 1;

    /**
     * VIDEO_TYPE shows the kick button, and PLAY_TYPE hides it.
     */
    int type = PLAY_TYPE;
    ReportBean reportBean;
    String imAuccount;
    /**
     * Set by setView from the server reply; while it is null, the kick, report and follow clicks
     * do nothing.
     */
    APPUser user;

    /**
     * The user field is assigned even when null. A non-null user needs a non-null reportBean,
     * because the reported user id is written into it first.
     */
    public void setView(APPUser user) {
        this.user = user;
        if (user != null) {
            reportBean.setReportedUser(user.getId());
            tvName.setText(user.getNickname());
            // An empty or null intro shows placeholder text instead.
            tvDes.setText(TextUtils.isEmpty(user.getIntro()) ? "暂无简介" : user.getIntro());
            tvFansNum.setText("粉丝" + user.getFansNum());
            tvGoodsNum.setText("商品" + user.getGoodsNum());
            // The label and background both switch on isAttention; the follow callbacks repeat
            // this same pair after each toggle.
            tvUserAttention.setText(user.isAttention() ? "已关注" : "关注");
            tvUserAttention.setBackgroundResource(user.isAttention() ? R.drawable.bg_gray_25 : R.drawable.shape_btn_bg_sel);
            ImageLoaderManager.loadImage(context, Contain.getImageUrl(context, user.getAvatarKey()), ivUser);
        }
    }

    public LiveUserPopWindow(Context context,String imAuccount,ReportBean reportBean,int type) {
        this.context = context;
        this.imAuccount = imAuccount;
        this.type = type;
        this.reportBean = reportBean;
        view = LayoutInflater.from(context).inflate(R.layout.live_user_dialog, null);
        tvReport = view.findViewById(R.id.tv_report);
        tvClose = view.findViewById(R.id.tv_close);
        ivUser = view.findViewById(R.id.iv_user);
        tvName = view.findViewById(R.id.tv_name);
        tvDes = view.findViewById(R.id.tv_des);
        tvGoodsNum = view.findViewById(R.id.tv_goods_num);
        tvFansNum = view.findViewById(R.id.tv_fans_num);
        tvUserAttention = view.findViewById(R.id.tv_user_attention);
        tvKick = view.findViewById(R.id.tv_kick);
        tvKick.setVisibility(type == VIDEO_TYPE ? View.VISIBLE : View.GONE);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // UNSPECIFIED specs let the content report its full natural height, independent of any
        // parent.
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popHeight= popupWindow.getContentView().getMeasuredHeight();
        //获取屏幕宽高
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        mWidthPixels = outMetrics.widthPixels;
        mHeightPixels = outMetrics.heightPixels;

        tvClose.setOnClickListener(this);
        tvKick.setOnClickListener(this);
        tvReport.setOnClickListener(this);
        tvUserAttention.setOnClickListener(this);

        UserData user = APP.getInstance().getUser_2();
        // With nobody logged in, an empty string is sent as the viewer id.
        String userId = user !=null? user.getUser().getId():"";
        // The lookup is asynchronous, so the card may be filled before or after showBottom is
        // called.
        findUserByIm(imAuccount,userId);
    }

    /**
     * 显示pop
     */
    public void showBottom(View anchor) {
        // With NO_GRAVITY, y is the popup's top edge; e.g. a 1920 px screen and a 600 px popup
        // give y = 1320, so the popup ends at the bottom.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,0,mHeightPixels - popHeight);
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }


    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }



    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.popupWindow.setOnDismissListener(listener);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                popupWindow.dismiss();
                break;
            case R.id.tv_kick:
                // Kicking needs both the live data, for the live id, and the loaded user, for the
                // confirmation text.
                if(reportBean==null||user==null)
                    return;
                TwoBtnDialog kick = new TwoBtnDialog(context);
                kick.show();
                kick.setTitle("确认将" + user.getNickname() + "移出当前直播间？移出后无法进入该直播间");
                kick.setImageVis(false);
                kick.setLeft("取消");
                kick.setRight("移出");
                kick.setOnLeftListent(view -> kick.dismiss());
                // The reportBean id is sent as the live id. The dialog closes at once, and the
                // popup closes only when kickUser succeeds.
                kick.setOnRightListent(view -> {
                    kickUser(reportBean.getId(), imAuccount);
                    kick.dismiss();
                });
                break;
            case R.id.tv_report:
                if(reportBean==null||user==null){
                    return;
                }
                // LiveReportBean holds only display fields for the report screen, while reportBean
                // is passed separately as the request data.
                LiveReportBean bean = new LiveReportBean(reportBean.getCoverKey(),user.getNickname(),reportBean.getLiveTitle(),reportBean.getLvsMsgContent(),reportBean.getStartTime());
                ARouter.getInstance().build("/root/activity_report")
                        .withSerializable("api_data", reportBean).withSerializable("show_data", bean).navigation();
                dismiss();
                break;

            case R.id.tv_user_attention:
                if (user == null )
                    return;
                // The current follow state picks the direction. Unfollow needs the stored
                // attention id; follow needs the logged-in user's id and the target's id.
                if (user.isAttention()) {
                    cancelStar(user.getAttentionId());
                }else {
                    // This local variable is the logged-in user and hides the field; this.user on
                    // the next call is the target being followed.
                    UserData user = APP.getInstance().getUser_2();
                    if(user==null)
                        return;
                    requestStar(user.getUser().getId(),this.user.getId());
                }
                break;
        }
    }
    public void findUserByIm(String imAccount,String userId){
        VideoAPI vAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(VideoAPI.class);
        HttpController.getInstance().getService().setRequsetApi(vAPI.findUserByIm(imAccount,userId)).call(new HttpResponseBodyCall<ResponseData<APPUser>>() {
            @Override
            public void onSuccessBody(ResponseData<APPUser> response) {
                setView(response.getData());
            }

            @Override
            public void onFailed(HttpException exception) {
                ToastUtils.showShort(exception.getMessage());
                dismiss();
            }
        });
    }

    /**
     * 踢人
     */
    public void kickUser(String liveId,String imAccount){
        VideoAPI vAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(VideoAPI.class);
        HttpController.getInstance().getService().setRequsetApi(vAPI.kickUser(liveId,new KictOutBean(imAccount))).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> response) {
                // The popup closes only after the server confirms the kick; a failure leaves it
                // open with the server's message.
                dismiss();
            }

            @Override
            public void onFailed(HttpException exception) {
                ToastUtils.showShort(exception.getMessage());
            }
        });
    }

    public void cancelStar(String attentionId) {
        UserCenterAPI vAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserCenterAPI.class);
        HttpController.getInstance().getService().setRequsetApi(vAPI.toCancelAttention(attentionId)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> response) {
                // Unfollow clears the attention id, flips the state and lowers the fan count by
                // one, e.g. 5 to 4, then redraws.
                user.setAttentionId("");
                user.setAttention(false);
                user.setFansNum(user.getFansNum() - 1);
                tvFansNum.setText("粉丝" + user.getFansNum());
                tvUserAttention.setText(user.isAttention() ? "已关注" : "关注");
                tvUserAttention.setBackgroundResource(user.isAttention() ? R.drawable.bg_gray_25 : R.drawable.shape_btn_bg_sel);
                // The event's content is the target user id; unfollow passes an empty string where
                // follow passes the new attention id.
                CommonEvent event = new CommonEvent(EventConfig.LIVE_ATTENTION, 0,"");
                event.setContent(user.getId());
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFailed(HttpException exception) {
                ToastUtils.showShort(exception.getMessage());
            }
        });
    }

    public void requestStar(String userId,String attentionId) {
        UserCenterAPI vAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserCenterAPI.class);
        HttpController.getInstance().getService().setRequsetApi(vAPI.toAttention(userId,attentionId)).call(new HttpResponseBodyCall<ResponseData<AttentionBean>>() {
            @Override
            public void onSuccessBody(ResponseData<AttentionBean> response) {
                // The returned attention id is stored so that a later unfollow can send it to
                // toCancelAttention.
                user.setAttentionId(response.getData().getId());
                user.setAttention(true);
                user.setFansNum(user.getFansNum() + 1);
                tvFansNum.setText("粉丝" + user.getFansNum());
                tvUserAttention.setText(user.isAttention() ? "已关注" : "关注");
                tvUserAttention.setBackgroundResource(user.isAttention() ? R.drawable.bg_gray_25 : R.drawable.shape_btn_bg_sel);
                CommonEvent event = new CommonEvent(EventConfig.LIVE_ATTENTION, 0,response.getData().getId());
                event.setContent(user.getId());
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFailed(HttpException exception) {
                ToastUtils.showShort(exception.getMessage());
            }
        });
    }
}
