/*
 * Shows the detail of one kampo order and lets the user take the action that fits how the screen
 * was opened. The KEY_FROM extra holds one of the VALUE_FROM_* modes. initView uses it to set the
 * action button and the result section, then onCreateView asks the presenter for the order detail.
 * The presenter calls back into requestDataSuccess, which fills the views and keeps mData,
 * paymentData, orderId and audioContent for the click handler to read later. Audio playback events
 * from the presenter drive the voice animation and the countdown text, and onActivityResult
 * updates the assessment state after the appraise screen returns.
 */
package com.vellelio.juyiting.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.KampoDetailImageAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.MyKampoBean;
import com.vellelio.juyiting.bean.PaymentBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.mvp.kampoOrderDetail.KampoOrderDetailPresenter;
import com.vellelio.juyiting.mvp.kampoOrderDetail.KampoOrderDetailView;
import com.vellelio.juyiting.utils.APPTimeUtils;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;
import com.vellelio.juyiting.widget.dialog.WalletPayDialog;
import com.vellelio.juyiting.widget.pswkeyboard.OnPasswordInputFinish;

import io.github.pridavia.easypay.PayParams;
import io.github.pridavia.easypay.bean.Payment;
import io.github.pridavia.easypay.enums.PayWay;

/**
 * ARouter registers this screen under this path; callers open it through the path and pass
 * KEY_FROM and KEY_TRADE_ID as string extras.
 */
@Route(path = "/visitor/kampoOrderDetail")
public class KampoOrderDetailActivity extends BaseMVPActivity<KampoOrderDetailPresenter>  implements KampoOrderDetailView {

    /**
     * 未鉴定
     */
    public static final String VALUE_FROM_UNIDENTIFY = "from_unidentify";

    /**
     * 未支付
     */
    public static final String VALUE_FROM_UNPAID = "from_unpaid";

    /**
     * 鉴定完成
     */
    public static final String VALUE_FROM_COMPLETE = "from_complete";

    /**
     * 鉴定专家
     */
    public static final String VALUE_FROM_EXPERT = "from_expert";

    /**
     * 平台鉴定
     */
    public static final String VALUE_FROM_PLATFORM = "from_platform";

    /**
     * 从鉴定师那来
     */
    public static final String VALUE_FROM_APPRAISER_COMPLETE = "from_appraiser_complete";


    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.tv_request_desc)
    TextView tvRequestDesc;
    @BindView(R.id.tv_style_desc)
    TextView tvStyleDesc;
    @BindView(R.id.tv_price_desc)
    TextView tvPriceDesc;
    @BindView(R.id.tv_time_desc)
    TextView tvTimeDesc;
    @BindView(R.id.tv_professor_desc)
    TextView tvProfessorDesc;
    @BindView(R.id.tv_result_desc)
    TextView tvResultDesc;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.fl_voice)
    FrameLayout flVoice;
    @BindView(R.id.tv_audio_time)
    TextView tvAudioTime;
    @BindView(R.id.tv_result_text)
    TextView tvResultText;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_professor)
    RelativeLayout rlProfessor;
    @BindView(R.id.rl_result)
    RelativeLayout rlResult;
    @BindView(R.id.view_professor)
    View viewProfessor;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.rl_pay_stype)
    RelativeLayout rlPayStype;
    @BindView(R.id.tv_pay_desc)
    TextView tvPayDesc;


    /**
     * The extra must hold one of the VALUE_FROM_* strings, because initView, onViewClicked and
     * requestDataSuccess all branch on it.
     */
    public static final String  KEY_FROM = "from";

    /**
     * The trade id is used to load the detail, to rush the order, and as the extra passed to the
     * help and appraise screens.
     */
    public static final String KEY_TRADE_ID = "tradeId";

    /**
     * Both are read once in initView and are not changed after that.
     */
    private String fromValue, tradeId;

    /**
     * Assigned in toPayMoney only for the wechat and alipay channels.
     */
    private PayParams payParams; //支付方式


    /**
     * Set by requestDataSuccess and null until the detail request succeeds, which is why the
     * assess click checks it first.
     */
    private MyKampoBean mData;

    /**
     * 语音播放的动画
     */
    private AnimationDrawable anim;

    /**
     * Relative path of the result audio. It gets the Contain.getImageUrlPrefix prefix before
     * download, and an empty value means the result is text only.
     */
    private String audioContent;

    /**
     * Request code for the appraise screen, matched in onActivityResult.
     */
    public static final int CODE_REQUEST_ASSESS = 123;

    /**
     * Filled only in VALUE_FROM_UNPAID mode; otherwise both stay null and the pay click does
     * nothing.
     */
    private PaymentBean paymentData;
    private  String orderId;


    /**
     * The presenter gets this activity as its view so it can call back methods such as
     * requestDataSuccess and paySuccess.
     */
    @Override
    public KampoOrderDetailPresenter initDaggerPresenter() {
        return new KampoOrderDetailPresenter(this);
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_kampo_order_detal);
        // Binding must happen before initView, because initView touches the bound views.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        // tradeId is only set by initView, so this request must come after it.
        getPresenter().getDetailData(tradeId);
    }

    private void initView() {
        fromValue = getIntent().getStringExtra(KEY_FROM);
        tradeId = getIntent().getStringExtra(KEY_TRADE_ID);
        topbar.setBottomLineVis(true);
        topbar.setTitleText("订单详情");
        // Sets the first button text and the result visibility for each mode. requestDataSuccess
        // may later change the text based on flags from the server. VALUE_FROM_APPRAISER_COMPLETE
        // hides the button entirely.
        switch (fromValue) {
            case VALUE_FROM_UNIDENTIFY:
                //未鉴定,只有需要展示催一下
                tvCommit.setText("催一下");
                rlResult.setVisibility(View.GONE);
                tvResultText.setVisibility(View.GONE);

                break;
            case VALUE_FROM_APPRAISER_COMPLETE:
                tvCommit.setVisibility(View.GONE);
                rlResult.setVisibility(View.VISIBLE);
                break;
            case VALUE_FROM_COMPLETE:
                tvCommit.setText("评价专家");
                rlResult.setVisibility(View.VISIBLE);

                break;
            case VALUE_FROM_UNPAID:
                tvCommit.setText("去支付");
                rlResult.setVisibility(View.GONE);
                tvResultText.setVisibility(View.GONE);

                break;
            // Expert and platform modes fall through to the same label and layout.
            case VALUE_FROM_EXPERT:
            case VALUE_FROM_PLATFORM:
                tvCommit.setText("帮其鉴定");
                rlResult.setVisibility(View.GONE);
                tvResultText.setVisibility(View.GONE);

                break;
        }


    }

    /**
     * A single handler serves both the voice area and the action button; the binding class
     * attaches it to both views.
     */
    @OnClick({R.id.fl_voice, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_voice:
                //语音
                if (!TextUtils.isEmpty(audioContent)) {
                    // Playback progress comes back through startPlayRecord, runnableUi and
                    // recordPlayEnd.
                    getPresenter().downAudio(Contain.getImageUrlPrefix(this) + audioContent);
                }
                break;
            case R.id.tv_commit:
                // The action depends on the same mode as the label. VALUE_FROM_APPRAISER_COMPLETE
                // has no case here because its button is hidden.
                switch (fromValue) {
                    case VALUE_FROM_EXPERT:
                        //直接去鉴定,要联系助理帮助
                    case VALUE_FROM_PLATFORM:
                        //直接去鉴定,要联系助理帮助
                        ARouter.getInstance().build("/root/appraiser_help_kampo")
                                .withString("tradeId",tradeId)
                                .navigation();

                        // Closing this screen after navigating means Back does not return to it.
                        finish();
                        break;
                    case VALUE_FROM_UNIDENTIFY:
                       //催一下,看是否已经催过
                        if(tvCommit.getText().toString().equals("催一下")){
                            getPresenter().rushOrder(tradeId);
                        }

                        break;
                    case VALUE_FROM_COMPLETE:
                        //评价 跳转到鉴定的评论
                        if(mData!=null&&!mData.isIsAssess()){
                            ARouter.getInstance().build("/visitor/kampoAppraise")
                                    .withString("tradeId",tradeId)
                                    .withString("appraiserId",mData.getAppraiserId())
                                    .withBoolean("formDetail",true)
                                    .navigation(this,CODE_REQUEST_ASSESS);
                        }


                        break;
                    case VALUE_FROM_UNPAID:
                        //去支付了
                        if(paymentData!=null){
                            toPayMoney();
                        }
                        break;
                }
                break;

        }
    }


    /**
     * 去支付
     */
    private void toPayMoney() {
        Payment payment = new Payment(paymentData.getChannel(),""+paymentData.getChannel());
        // Wallet payment goes through the password dialog with orderId instead of the presenter's
        // toPay, so the method returns early.
        if (paymentData.getChannel().equals("wallet")) {
            showPassWordDialog(this, orderId);
            return;
        }
        // The channel strings here are the same ones requestDataSuccess maps to display labels.
        if (paymentData.getChannel().equals("wechat")) {
            payParams = new PayParams.Builder(this)
                    .payWay(PayWay.WechatPay) //支付渠道设置
                    .wechatAppID("YOUR_WECHAT_APP_ID")
                    .build();
        } else if (paymentData.getChannel().equals("alipay")) {
            payParams = new PayParams.Builder(this)
                    .payWay(PayWay.ALiPay)  //支付渠道设置
                    .build();
        }
        getPresenter().toPay(payParams, paymentData);
    }



    /**
     * Shows the wallet payment flow only when a user is present and the activity is still alive.
     * With a pay password set, WalletPayDialog reports back to paySuccess or showErrorDialog.
     * Without one, a two-button prompt offers to open the safety management screen.
     */
    public  void showPassWordDialog(Activity activity,String orderId){
        UserData userData = APP.getInstance().getUser_2();
        // Showing a dialog on a finishing or destroyed activity fails, so both states are checked
        // first.
        if(userData!=null&&!activity.isFinishing()&&!activity.isDestroyed()){
            if(userData.isPayPassWord()){
                WalletPayDialog dialog = new WalletPayDialog(activity,orderId);
                dialog.show();
                dialog.setOnPasswordInputListener(new OnPasswordInputFinish() {
                    @Override
                    public void walletPaySuccess(String message) {
                        paySuccess();

                    }

                    @Override
                    public void walletPayFail(String message) {
                        showErrorDialog(message);

                    }

                    @Override
                    public void onDailogClose() {

                    }
                });
            }else {
                TwoBtnDialog dialog = new TwoBtnDialog(activity);
                dialog.show();
                dialog.setImage(R.mipmap.wall_pay_explain);
                dialog.setTitle("身份验证");
                dialog.setContent("钱包支付需要先实名认证并设置安全密码");
                dialog.setLeft("取消");
                dialog.setRight("前往设置");
                dialog.setOnLeftListent(view1 -> dialog.dismiss());
                // The dialog is dismissed before navigating, so it does not stay attached behind
                // the settings screen.
                dialog.setOnRightListent(view1 -> {
                    dialog.dismiss();
                    ARouter.getInstance().build("/root/safety_management").navigation();
                });

            }
        }
    }

    @Override
    public void recordPlayEnd(int totalTime) {
        // Playback ended: the icon goes back to its first frame and the full duration is shown
        // again.
        stopVoiceAnim();
        tvAudioTime.setText(APPTimeUtils.generateText(totalTime));

    }

    @Override
    public void startPlayRecord(int totalTime) {
        playVoiceAnim();
        tvAudioTime.setText(APPTimeUtils.generateText(totalTime));

    }

    @Override
    public void runnableUi(int totalTime, int currentPosition) {
        // Shows the time remaining; for example, total 30 and position 12 pass 18 to generateText.
        tvAudioTime.setText(APPTimeUtils.generateText(totalTime - currentPosition));

    }

    @Override
    public void pausePlayRecord() {
        stopVoiceAnim();

    }

    @Override
    public void requestDataSuccess(MyKampoBean data) {
        this.mData = data;
        tvRequestDesc.setText(data.getQuestions());
        // An empty nickname means platform appraisal, so the professor row and its divider are
        // hidden.
        if(TextUtils.isEmpty(data.getNickname())){
            tvStyleDesc.setText("平台鉴定");
            rlProfessor.setVisibility(View.GONE);
            viewProfessor.setVisibility(View.GONE);
        }else {
            tvStyleDesc.setText("指定专家");
            rlProfessor.setVisibility(View.VISIBLE);
            viewProfessor.setVisibility(View.VISIBLE);
            tvProfessorDesc.setText(data.getNickname());
        }
        // The amount is appended after the yuan sign exactly as received, with no formatting.
        tvPriceDesc.setText("￥"+data.getAmount());
        tvTimeDesc.setText(TimeUtils.UTCStringToData(data.getCreatedAt()));
        tvResultDesc.setText(data.getResult());
        rvImage.setAdapter(new KampoDetailImageAdapter(data.getPhotos()));
        audioContent = data.getResultAudio();
        // Exactly one form of result is visible: the voice row when audio exists, otherwise the
        // text intro.
        if(!TextUtils.isEmpty(audioContent)){
            llVoice.setVisibility(View.VISIBLE);
            tvResultText.setVisibility(View.GONE);
        }else {
            llVoice.setVisibility(View.GONE);
            tvResultText.setVisibility(View.VISIBLE);
            tvResultText.setText(data.getResultIntro());
        }
        // Server flags override the default label from initView. shape_btn_bg_nor marks a finished
        // state and shape_btn_bg_sel an active one.
        if(fromValue.equals(VALUE_FROM_COMPLETE)){
            if(data.isIsAssess()){
                tvCommit.setText("已评价");
                tvCommit.setBackgroundResource(R.drawable.shape_btn_bg_nor);
            }else {
                tvCommit.setText("评价专家");
                tvCommit.setBackgroundResource(R.drawable.shape_btn_bg_sel);
            }
        }
        if(fromValue.equals(VALUE_FROM_UNIDENTIFY)){
            if(data.isIsSend()){
                tvCommit.setText("已催促");
                tvCommit.setBackgroundResource(R.drawable.shape_btn_bg_nor);
            }else {
                tvCommit.setText("催一下");
                tvCommit.setBackgroundResource(R.drawable.shape_btn_bg_sel);
            }
        }

        // The pay row is shown even when payment is null. A channel other than the three known
        // ones leaves the label unchanged.
        if(fromValue.equals(VALUE_FROM_UNPAID)){
            paymentData = data.getPayment();
            orderId = data.getOrderId();
            rlPayStype.setVisibility(View.VISIBLE);
            if(paymentData!=null){
                if(paymentData.getChannel().equals("wechat")){
                    tvPayDesc.setText("微信");
                }else if(paymentData.getChannel().equals("alipay")){
                    tvPayDesc.setText("支付宝");
                }else if(paymentData.getChannel().equals("wallet")){
                    tvPayDesc.setText("钱包");

                }
            }
        }
    }

    @Override
    public void requestDataFailed(String message) {
        // On failure the views keep their initView state and mData stays null, so the assess click
        // is ignored.
        T.showShort(getContext(), message);
    }

    @Override
    public void rushSuccess() {
        T.showShort(this, "已经通知鉴定师，请耐心等待");
        // Changing the text makes the check in onViewClicked block any further rush request.
        tvCommit.setText("已催促");
        tvCommit.setBackgroundResource(R.drawable.shape_btn_bg_nor);
    }

    @Override
    public void rushFailed(String message) {
        T.showShort(this, message);
    }

    private void playVoiceAnim() {
        // The voice icon's background must be an AnimationDrawable, or this cast fails. The
        // reference is kept so stopVoiceAnim can reset it.
        anim = (AnimationDrawable) ivVoice.getBackground();
        anim.start();
    }

    private void stopVoiceAnim() {
        // anim is null until the first playback starts.
        if (anim != null) {
            // Selecting frame 0 leaves the icon resting on its first frame rather than
            // mid-animation.
            anim.selectDrawable(0);
            anim.stop();
        }

    }


    @Override
    public void paySuccess() {
        // The presenter and the wallet dialog can both report success after the screen has closed,
        // so the view updates are skipped in that case.
        if (isFinishing()||isDestroyed()){
            return;
        }
        showLoding("支付成功", true);
        // The success notice is hidden after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoging();

            }
        }, 1000);

        tvCommit.setText("已支付");
        tvCommit.setBackgroundResource(R.drawable.shape_btn_bg_nor);
        // The button stops responding to clicks once the order is paid.
        tvCommit.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops audio playback so it does not continue after the screen is gone.
        getPresenter().stopPlayAudio();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored. A missing "isAssess" extra counts as false.
        if(data!=null){
            if(requestCode == CODE_REQUEST_ASSESS){
                boolean isAssess = data.getBooleanExtra("isAssess",false);
                // mData is updated so later clicks see the new assessment state.
                mData.setIsAssess(isAssess);
                if(fromValue.equals(VALUE_FROM_COMPLETE)){
                    if(mData.isIsAssess()){
                        tvCommit.setText("已评价");
                        tvCommit.setBackgroundResource(R.drawable.shape_btn_bg_nor);
                    }else {
                        tvCommit.setText("评价专家");
                        tvCommit.setBackgroundResource(R.drawable.shape_btn_bg_sel);
                    }
                }
            }
        }
    }
}
