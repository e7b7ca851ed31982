/*
 * Bottom sheet that shows a live-room user's card, looked up by IM account, and offers follow,
 * report, kick and shop actions. The constructor only stores its arguments. onCreate sizes the
 * window and calls initViews, which wires the clicks and starts findUserByIm. When that request
 * succeeds, its result goes to setView. setView stores the fetched APPUser and picks one of three
 * layouts, based on whether that user's id equals liverId and on type. The follow, unfollow and
 * kick clicks post CommonEvent messages on the default EventBus instead of calling the server.
 * kickUser, cancelStar and requestStar send those requests directly and update the same views.
 */
package com.vellelio.juyiting.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class LiveUserDialog extends Dialog implements View.OnClickListener {


    /**
     * Values for type. VIDEO_TYPE shows the kick button for a non-liver user; any other value,
     * such as PLAY_TYPE, shows the compact play-user row instead.
     */
    public static final int PLAY_TYPE = 0;
    public static final int VIDEO_TYPE = 1;
    /**
     * IM account whose profile is fetched; it is also sent as the kicked account in the
     * LIVE_KICKUSER event.
     */
    String imAuccount;
    private Activity context;
    /**
     * Profile from the last findUserByIm response. It stays null until that response arrives, or
     * when the response has no data, so the click handlers check it.
     */
    APPUser user;
    de.hdodenhof.circleimageview.CircleImageView ivUser;
    TextView tvName;
    TextView tvDes;
    TextView tvGoodsNum;
    TextView tvFansNum;
    TextView tvKick;
    TextView tvUserAttention;
    private View view;
    private LinearLayout llBtn;
    private LinearLayout llInfos;
    private LinearLayout llPlayUser;
    private LinearLayout llUser;
    TextView tvClose;
    TextView tvReport;
    /**
     * Report payload passed in by the caller. setView writes the reported user's id into it, and
     * the report and kick flows read it.
     */
    ReportBean reportBean;
    private TextView tvPlayName;
    private ImageView ivPlayUser;
    /**
     * Only consulted when the shown user is not the liver.
     */
    int type;
    /**
     * Compared with the fetched user's id to decide whether the card shows the liver. It must be
     * non-null, because setView calls equals on it.
     */
    private String liverId;


    /**
     * Views are only created in onCreate on first show, so setView and the network callbacks that
     * touch views must not run before then.
     */
    public LiveUserDialog(Activity context, String imAccount, ReportBean reportBean, int type, String liverId) {

        super(context, R.style.transparentWindowStyle);

        this.context = context;
        this.imAuccount = imAccount;
        this.type = type;
        this.liverId = liverId;
        this.reportBean = reportBean;
        this.setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = getLayoutInflater().inflate(R.layout.live_user_dialog, null);
        this.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // Clearing the decor padding, together with MATCH_PARENT width and BOTTOM gravity, lets
        // the card span the full width at the screen's bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        window.setAttributes(lp);


        initViews();

    }

    private void initViews() {

        tvReport =       view.findViewById(R.id.tv_report);
         tvClose =       view.findViewById(R.id.tv_close);
         ivUser =       view.findViewById(R.id.iv_user);
         tvName =       view.findViewById(R.id.tv_name);
        tvDes =       view.findViewById(R.id.tv_des);
        tvGoodsNum =       view.findViewById(R.id.tv_goods_num);
        tvFansNum =      view.findViewById(R.id.tv_fans_num);
        tvUserAttention =      view.findViewById(R.id.tv_user_attention);
        tvKick =      view.findViewById(R.id.tv_kick);
        llInfos =       view.findViewById(R.id.ll_infos);
        llBtn =    view.findViewById(R.id.ll_btn);
        llUser =    view.findViewById(R.id.ll_user);
        llPlayUser =    view.findViewById(R.id.ll_play_user);
        ivPlayUser =    view.findViewById(R.id.iv_play_user);
        tvPlayName =    view.findViewById(R.id.tv_play_name);

        tvClose.setOnClickListener(this);
        tvKick.setOnClickListener(this);
        tvReport.setOnClickListener(this);
        tvUserAttention.setOnClickListener(this);
        // With no logged-in user, the lookup is still sent, with an empty userId.
        UserData userData = APP.getInstance().getUser_2();
        String userId = "";
        if (userData != null) {
            userId = userData.getUser().getId();
        }
        // The request starts only after every view is bound, because its success callback writes
        // into them.
        findUserByIm(imAuccount, userId);


    }

    public void setView(APPUser appUser) {

        this.user = appUser;


        // A null user leaves the views as inflated and user as null, which turns the report and
        // follow clicks into no-ops.
        if (appUser == null) {
            return;
        }

        // Requires a non-null reportBean; records who would be reported.
        reportBean.setReportedUser(user.getId());

        tvName.setText(user.getNickname());
        ImageLoaderManager.loadImage(context, Contain.getImageUrl(context, user.getAvatarKey()), ivUser);

        tvPlayName.setText(user.getNickname());
        ImageLoaderManager.loadImage(context, Contain.getImageUrl(context, user.getAvatarKey()), ivPlayUser);

        // Liver branch: the full card with intro, fan and goods counts, follow state and a 进入店铺
        // (enter shop) button.
        boolean isLiver = liverId.equals(user.getId());


        if (isLiver) {


            llPlayUser.setVisibility(View.GONE);
            tvKick.setVisibility(View.VISIBLE);
            // An empty or null intro shows the placeholder 暂无简介 (no introduction yet).
            tvDes.setText(TextUtils.isEmpty(user.getIntro()) ? "暂无简介" : user.getIntro());
            tvFansNum.setText("粉丝" + user.getFansNum());
            tvGoodsNum.setText("商品" + user.getGoodsNum());
            // Label and background both follow isAttention. A followed user shows 已关注 on
            // bg_gray_25; otherwise 关注 on shape_btn_bg_sel. The same pair is repeated wherever the
            // follow state changes.
            tvUserAttention.setText(user.isAttention() ? "已关注" : "关注");
            tvUserAttention.setBackgroundResource(user.isAttention() ? R.drawable.bg_gray_25 : R.drawable.shape_btn_bg_sel);
            tvKick.setBackgroundResource(R.drawable.shape_btn_bg_sel);
            // This label also works as a mode flag. onClick compares tvKick's text with 进入店铺 to
            // choose between opening the user centre and kicking, so both places must change
            // together.
            tvKick.setText("进入店铺");

        } else if (!isLiver) {
            // Non-liver branch: hides the info row and the intro. In VIDEO_TYPE only the 移出直播间
            // (remove from live room) button stays; otherwise the play-user row replaces the card.
            llPlayUser.setVisibility(View.GONE);
            llInfos.setVisibility(View.GONE);
            tvDes.setVisibility(View.GONE);
            if (type == VIDEO_TYPE) {

                tvKick.setText("移出直播间");
                tvKick.setBackgroundResource(R.drawable.bg_gray_25);
                llBtn.setVisibility(View.VISIBLE);
                tvKick.setVisibility(View.VISIBLE);
                tvUserAttention.setVisibility(View.GONE);

            } else {
                llPlayUser.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE, so these rows keep their space in the layout.
                llUser.setVisibility(View.INVISIBLE);
                llBtn.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Multiplies by the screen density and adds 0.5 before truncating, which rounds positive
     * results to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so
     * 28 px.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_close:
                this.dismiss();
                break;
            case R.id.tv_kick:


                // Liver mode: closes the dialog, then routes to the visitor user centre with the
                // shown user's id.
                if (tvKick.getText().toString().equals("进入店铺")) {

                    this.dismiss();

                    ARouter.getInstance().build("/visitor/userCenter")
                            .withString("user_id", user.getId())
                            .navigation();
                    return;
                }
                // Kicking first asks for confirmation in a TwoBtnDialog. Only the right button
                // posts LIVE_KICKUSER with reportBean's id and the IM account, then closes both
                // dialogs. The removal itself is left to whatever handles the event.
                if (reportBean != null) {
                    TwoBtnDialog dialog = new TwoBtnDialog(context);
                    dialog.show();
                    dialog.setTitle("确认将" + user.getNickname() + "移出当前直播间？移出后无法进入该直播间");
                    dialog.setImageVis(false);
                    dialog.setLeft("取消");
                    dialog.setRight("移出");

                    dialog.setOnLeftListent(v1 -> {
                        dialog.dismiss();
                    });

                    dialog.setOnRightListent(v1 -> {

                        EventBus.getDefault().post(new CommonEvent(EventConfig.LIVE_KICKUSER, reportBean.getId(), imAuccount));
                        dialog.dismiss();
                        this.dismiss();

                    });
                }
                break;

            case R.id.tv_report:

                if (reportBean != null && user != null) {

                    // Builds the summary shown on the report screen from the live-room data and
                    // the user's nickname. reportBean itself travels along as the API payload, and
                    // the dialog closes afterwards.
                    LiveReportBean liveReportBean = new LiveReportBean(reportBean.getCoverKey(), user.getNickname(), reportBean.getLiveTitle(), reportBean.getLvsMsgContent(), reportBean.getStartTime());

                    ARouter.getInstance()
                            .build("/root/activity_report")
                            .withSerializable("api_data", reportBean)
                            .withSerializable("show_data", liveReportBean)
                            .navigation();

                    this.dismiss();

                }


                break;
            case R.id.tv_user_attention:

                if (user != null) {
                    // Follow toggles are only announced on EventBus. Unfollow sends the attention
                    // record id; follow sends the current user's id and the target's id. The views
                    // do not change here; setCancelStarSuccess and setAddStartSuccess exist to
                    // update them.
                    if (user.isAttention()) {

                        EventBus.getDefault().post(new CommonEvent(EventConfig.LIVE_CANCEL_ATTENTION, user.getAttentionId()));
                    } else {

                        // With nobody logged in, a follow click does nothing.
                        UserData userData = APP.getInstance().getUser_2();
                        if (userData != null)
                            EventBus.getDefault().post(new CommonEvent(EventConfig.LIVE_ADD_ATTENTION, userData.getUser().getId(), user.getId()));
                    }
                }


                break;

        }

    }

    /**
     * Fetches imAccount's profile as seen by userId and passes the response data to setView. On
     * failure it toasts the error and closes the dialog, since there is nothing to show.
     */
    public void findUserByIm(String imAccount, String userId) {

        VideoAPI api =
                RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(VideoAPI.class);
        HttpController.getInstance().getService().setRequsetApi(api.findUserByIm(imAccount, userId))
                .call(new HttpResponseBodyCall<ResponseData<APPUser>>() {
                    @Override
                    public void onFailed(HttpException e) {

                        ToastUtils.showShort(e.getMessage());
                        dismiss();
                    }

                    @Override
                    public void onSuccessBody(ResponseData<APPUser> appUserResponseData) {

                        setView(appUserResponseData.getData());


                    }
                });
    }

    /**
     * Asks the server to remove imAccount, sending imCurrentAccount in a KictOutBean body. Success
     * toasts 该用户已被移出直播间 (the user has been removed) and closes the dialog. Failure only toasts and
     * leaves the dialog open.
     */
    public void kickUser(String imAccount, String imCurrentAccount) {

        VideoAPI api =
                RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(VideoAPI.class);
        HttpController.getInstance().getService().setRequsetApi(api.kickUser(imAccount, new KictOutBean(imCurrentAccount)))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onFailed(HttpException e) {

                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onSuccessBody(ResponseData<String> data) {
                        ToastUtils.showShort("该用户已被移出直播间");

                        dismiss();

                    }
                });
    }

    /**
     * Applies an unfollow locally: clears the attention id, clears the flag and lowers the fan
     * count by one (12 becomes 11), then refreshes the count and the button. Requires user to be
     * non-null.
     */
    public void setCancelStarSuccess() {

        user.setAttentionId("");
        user.setAttention(false);
        user.setFansNum(user.getFansNum() - 1);
        tvFansNum.setText("粉丝" + user.getFansNum());
        tvUserAttention.setText(user.isAttention() ? "已关注" : "关注");
        tvUserAttention.setBackgroundResource(user.isAttention() ? R.drawable.bg_gray_25 : R.drawable.shape_btn_bg_sel);

    }

    /**
     * Mirror of setCancelStarSuccess for a follow. It stores atId so a later unfollow can send it,
     * and raises the fan count by one.
     */
    public void setAddStartSuccess(String atId) {

        user.setAttentionId(atId);
        user.setAttention(true);
        user.setFansNum(user.getFansNum() + 1);
        tvFansNum.setText("粉丝" + user.getFansNum());
        tvUserAttention.setText(user.isAttention() ? "已关注" : "关注");
        tvUserAttention.setBackgroundResource(user.isAttention() ? R.drawable.bg_gray_25 : R.drawable.shape_btn_bg_sel);

    }

    /**
     * Unfollows by attention record id. A response whose code is not 200 is treated as failure:
     * its message is toasted and nothing changes.
     */
    public void cancelStar(String id) {

        UserCenterAPI api =
                RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserCenterAPI.class);

        HttpController.getInstance().getService().setRequsetApi(api.toCancelAttention(id))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onFailed(HttpException e) {

                        ToastUtils.showShort(e.getMessage());
                    }


                    @Override
                    public void onSuccessBody(ResponseData<String> s) {
                        if (s.getCode() != 200) {
                            ToastUtils.showShort(s.getMessage());
                            return;
                        }

                        user.setAttentionId("");
                        user.setAttention(false);
                        user.setFansNum(user.getFansNum() - 1);
                        tvFansNum.setText("粉丝" + user.getFansNum());
                        tvUserAttention.setText(user.isAttention() ? "已关注" : "关注");
                        tvUserAttention.setBackgroundResource(user.isAttention() ? R.drawable.bg_gray_25 : R.drawable.shape_btn_bg_sel);

                        // After the local update, posts LIVE_ATTENTION with an empty attention id
                        // and the user's id as content, so listeners can sync. A follow posts the
                        // new id instead.
                        CommonEvent event = new CommonEvent(EventConfig.LIVE_ATTENTION, 0, "");

                        event.setContent(user.getId());

                        EventBus.getDefault().post(event);
                    }


                });

    }

    /**
     * Follows attenId on behalf of userId. Unlike cancelStar, it does not check the response code;
     * it reads the new attention id straight from the returned AttentionBean.
     */
    public void requestStar(String userId, String attenId) {

        UserCenterAPI api =
                RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserCenterAPI.class);

        HttpController.getInstance().getService().setRequsetApi(api.toAttention(userId, attenId))
                .call(new HttpResponseBodyCall<ResponseData<AttentionBean>>() {
                    @Override
                    public void onFailed(HttpException e) {

                        ToastUtils.showShort(e.getMessage());
                    }


                    @Override
                    public void onSuccessBody(ResponseData<AttentionBean> s) {


                        user.setAttentionId(s.getData().getId());
                        user.setAttention(true);
                        user.setFansNum(user.getFansNum() + 1);
                        tvFansNum.setText("粉丝" + user.getFansNum());
                        tvUserAttention.setText(user.isAttention() ? "已关注" : "关注");
                        tvUserAttention.setBackgroundResource(user.isAttention() ? R.drawable.bg_gray_25 : R.drawable.shape_btn_bg_sel);


                        CommonEvent event = new CommonEvent(EventConfig.LIVE_ATTENTION, 0, s.getData().getId());
                        event.setContent(user.getId());


                        EventBus.getDefault().post(event);


                    }


                });

    }
}
