/*
 * Shows the user's wallet balances and routes taps to bank-card, password, withdrawal, order and
 * web record screens. onCreateView binds the views, injects the route extras, sets the title bar
 * and registers this activity as the click listener for the tappable views. Each onResume calls
 * initData, which asks WalletPresenter for the seller wallet; the presenter answers through
 * requestSaleWalletSuccess or requestAppraisalWalletSuccess, both feeding setWallerData.
 * setWallerData caches walletData, isBindCard and bankCard, and onClick and goToBindBankCard read
 * that cached state to choose the withdrawal path. Failures only show a toast.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.WalletData;
import com.vellelio.juyiting.mvp.wallet.WalletPresenter;
import com.vellelio.juyiting.mvp.wallet.WalletView;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.widget.dialog.BankSelectDialog;
import com.vellelio.juyiting.widget.dialog.CheckPhoneCodeDialog;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;
import com.vellelio.juyiting.widget.popwindow.LeftMoneyPopMenu;
import com.vellelio.juyiting.widget.popwindow.RightMoneyPopMenu;

/**
 * 我的钱包
 *
 */
@Route(path = "/root/mywallet", extras = 800)
public class MyWalletActivity extends BaseMVPActivity<WalletPresenter> implements View.OnClickListener, WalletView {

    public static final String TYPE = "type";//用户类型
    @BindView(R.id.wallet_waitShip_money)
    TextView waitShipMoney; //待发货

    @BindView(R.id.wallet_withdraw_money)
    TextView walletWithdrawMoney;
    @BindView(R.id.add_bank_card)
    TextView addBankCard;
    @BindView(R.id.wallet_withdraw)
    TextView walletWithdraw;

    @BindView(R.id.bank_logo)
    ImageView bankLogo;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_card_type)
    TextView bankCardType;

    @BindView(R.id.bank_card_layout)
    RelativeLayout bankCardLayout;
    @BindView(R.id.withdraw_record)
    TextView withdrawRecord;
    @BindView(R.id.bank_crad_edit)
    ImageView bankCradEdit;
    @BindView(R.id.bank_card_num)
    TextView bankCardNum;
    @BindView(R.id.wallet_frozen_money)
    TextView walletFrozenMoney;// 已收货
    @BindView(R.id.wait_settlement)
    TextView waitSettlement;//待结算
    /**
     * Latest wallet response, null until the first success; goToBindBankCard returns early while
     * it is null, and withdrawal passes it on as a serializable extra.
     */
    private WalletData walletData;

    @BindView(R.id.tv_safety_management)
    TextView mTvSafetyManagement;
    @BindView(R.id.rl_rope)
    RelativeLayout mRlRope;
    @BindView(R.id.view_bank_bottom)
    View mViewBankBottom;

    @BindView(R.id.detail_tip)
    ImageView detailTip;//金额说明
    @BindView(R.id.delivered_ll)
    LinearLayout deliveredLl; //已发货
    @BindView(R.id.receipt_ll)
    LinearLayout receiptLl; // 已收货

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_detail)
    TextView tvDetail; //明细
    @BindView(R.id.wallet_record)
    TextView record;
    @BindView(R.id.bzj_tv)
    TextView bzjTv;
    @BindView(R.id.wallet_margin_money)
    TextView walletMarginMoney;
    @BindView(R.id.wallet_xbj_money)
    TextView xbjMoneyText;
    @BindView(R.id.tv_consumer_protection)
    TextView consumerProtectionTv;
    @BindView(R.id.tv_consumer_protection_rl)
    RelativeLayout consumerProtectionRl;

    /**
     * 用户类型
     */
    @Autowired(name = TYPE)
    String type = "";

    private BankSelectDialog bankSelectDialog;
    private TwoBtnDialog mTwoBtnDialog;
    private LeftMoneyPopMenu leftMoneyPopMenu;
    private RightMoneyPopMenu rightMoneyPopMenu;
    /**
     * Set only by setWallerData, so a withdraw tap before the first response takes the "no bank
     * card" dialog path.
     */
    private boolean isBindCard = false;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and binding before initTopBar and
        // initListener, because both dereference the bound views.
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Fills type from the route extras; initData later overwrites it whenever a logged-in user
        // object is available.
        ARouter.getInstance().inject(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        initTopBar();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the front, so balances and binding state refresh after the
        // bank-card, password or withdrawal screens close.
        initData();
    }

    private void initData() {
        UserData userData = APP.getInstance().getUser_2();
        // The user's own type wins over the injected extra; if either the user data or its nested
        // user is null, the extra's value stays.
        if (userData != null && userData.getUser() != null) {
            type = userData.getUser().getType();
        }
        // The seller wallet is requested whatever type holds; the appraisal callback leads to the
        // same setWallerData.
        getPresenter().requestSaleWallet();
    }

    private void initListener() {
        addBankCard.setOnClickListener(this);
        walletWithdraw.setOnClickListener(this);
        withdrawRecord.setOnClickListener(this);
        bankCradEdit.setOnClickListener(this);
        mTvSafetyManagement.setOnClickListener(this);
        detailTip.setOnClickListener(this);
        deliveredLl.setOnClickListener(this);
        receiptLl.setOnClickListener(this);
        tvDetail.setOnClickListener(this);
        record.setOnClickListener(this);
        bzjTv.setOnClickListener(this);
        consumerProtectionTv.setOnClickListener(this);
    }

    private void initTopBar() {
        tvTitle.setText("我的钱包");
        tvDetail.setText("明细");
        ivReturn.setOnClickListener(view -> finish());
    }


    @NonNull
    @Override
    public WalletPresenter initDaggerPresenter() {
        // The presenter gets this activity as its view, so all wallet callbacks below come back
        // here.
        return new WalletPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_bank_card: // 添加银行卡
                ARouter.getInstance().build("/root/activity_mybankcard").navigation();
                break;
            case R.id.bank_crad_edit: // 编辑银行卡列表
                // Same password route as goToBindBankCard, but with type 6 instead of 5 or 1.
                ARouter.getInstance().build("/root/set_secure_psw").withInt("type", 6).navigation();
                break;
            case R.id.wallet_withdraw: // 提现
                // Withdrawal checks run in order: the password-reset flag first, then card
                // binding, then navigation. For example, a user with isResetPwd true and a bound
                // card still gets the password dialog.
                UserData userData = APP.getInstance().getUser_2();
                if (userData != null && userData.getUser() != null && userData.getUser().isResetPwd()) {
                    OneBtnDialog hintDialog = new OneBtnDialog(this);
                    hintDialog.setImageVis(false);
                    hintDialog.setTitle("密码系统升级");
                    hintDialog.setContent("为全面提高平台交易安全性，更高效保障用户资金安全，密码系统进行优化升级，请您重新设置安全密码");
                    hintDialog.setConfirm("设置交易密码");
                    hintDialog.setCancelable(true);
                    hintDialog.show();
                    hintDialog.setOnConfirmListener(v1 -> {
                        hintDialog.dismiss();
                        // Confirming opens a phone-code check with the "modify_psw" mode rather
                        // than leaving the wallet.
                        CheckPhoneCodeDialog phoneCodeDialog = new CheckPhoneCodeDialog(MyWalletActivity.this, "modify_psw");
                        phoneCodeDialog.show();
                    });
                } else if (!isBindCard) {
                    // Kept in a field rather than a local so goToBindBankCard can dismiss it from
                    // the right-button callback.
                    mTwoBtnDialog = new TwoBtnDialog(this);
                    mTwoBtnDialog.setImageVis(true);
                    mTwoBtnDialog.setImage(R.mipmap.icon_deposit);
                    mTwoBtnDialog.setTitle("您还未绑定银行卡，无法提现");
                    mTwoBtnDialog.setLeft("取消");
                    mTwoBtnDialog.setRight("添加银行卡");
                    mTwoBtnDialog.setOnLeftListent(v1 -> mTwoBtnDialog.dismiss());
                    mTwoBtnDialog.setOnRightListent(v1 -> goToBindBankCard());
                    mTwoBtnDialog.show();
                } else {
                    // Passes the cached wallet and the current type as "usertype";
                    // navigation(this) starts the route from this activity.
                    ARouter.getInstance().build("/root/withdraw")
                            .withSerializable("walletInfo", walletData)
                            .withString("usertype", type).navigation(this);
                }
                break;
            case R.id.withdraw_record: // 提现记录
                ARouter.getInstance().build("/root/withdrawrecord").navigation();
                break;
            case R.id.tv_safety_management:// 安全管理
                ARouter.getInstance().build("/root/safety_management").navigation();
                break;
            case R.id.detail_tip:// 可提现 弹框
                // Shows only a static explanation of the withdrawable and pending-settlement
                // amounts.
                OneBtnDialog hintDialog = new OneBtnDialog(this);
                hintDialog.setTitle("金额说明");
                hintDialog.setConfirm("知道了");
                hintDialog.setImageVis(false);
                hintDialog.setContent("可提现：已确认收货的实际可提现金额。\n\n" +
                        "待结算：买家已经支付但未确认收货的订单货款。");
                hintDialog.show();
                break;
            case R.id.receipt_ll:// 已收货

                // Without a login, only the login screen opens and the return skips the order
                // screen.
                if (!LoginManager.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(this, ShopOrderActivity.class);
                // Both order taps open ShopOrderActivity and differ only in the "index" extra: 3
                // here, 2 for the shipped tap.
                intent.putExtra("index", 3);
                startActivity(intent);

                break;
            case R.id.delivered_ll:// 已发货

                if (!LoginManager.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                Intent intent2 = new Intent(this, ShopOrderActivity.class);
                intent2.putExtra("index", 2);
                startActivity(intent2);

                break;
            case R.id.tv_detail:// 去明细
                // Builds the web URL from HTML_HOST plus a page path; the time parameter makes
                // each tap's URL different, and the type parameter (wallet, order or margin) is
                // the only difference among the three record links.
                ARouter.getInstance()
                        .build("/visitor/x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/myWalletDetail2.html?system=Android&time=" + System.currentTimeMillis() + "&type=wallet")
                        .navigation(getContext());

                break;
            case R.id.wallet_record:// 订单交易记录
                ARouter.getInstance()
                        .build("/visitor/x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/myWalletDetail2.html?system=Android&time=" + System.currentTimeMillis() + "&type=order")
                        .navigation(getContext());
                break;
            case R.id.bzj_tv:// 保证金记录
                ARouter.getInstance()
                        .build("/visitor/x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/myWalletDetail2.html?system=Android&time=" + System.currentTimeMillis() + "&type=margin")
                        .navigation(getContext());
                break;
            case R.id.tv_consumer_protection:// 消费者保障金记录

                ARouter.getInstance()
                        .build("/visitor/x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/conProtection/conProtection.html?fromApp=true&time=" + System.currentTimeMillis())
                        .navigation(getContext());

                break;
        }
    }

    /**
     * Dismisses the no-card dialog, then silently does nothing if walletData or its real-auth part
     * is missing. A completed real-name check routes to the password screen with type 5 when a pay
     * password exists and type 1 when it doesn't. Otherwise an identity dialog offers the
     * identity-info route with type 1.
     */
    private void goToBindBankCard() {
        if (mTwoBtnDialog != null) {
            mTwoBtnDialog.dismiss();
        }
        if (walletData == null) {
            return;
        }
        if (walletData.getUserRealAuth() == null) {
            return;
        }

        // A null real-name object is treated the same as an unfinished check and leads to the
        // identity dialog.
        if (walletData.getUserRealAuth().getRealName() != null && walletData.getUserRealAuth().getRealName().isDone()) {
            int cardType;//添加银行卡
            if (walletData.getUserRealAuth().getPayPassWord()) { // 是否设置了交易密码
                cardType = 5;//绑定银行卡
                ARouter.getInstance().build("/root/set_secure_psw").withInt("type", cardType).navigation(this);
            } else {
                cardType = 1;//设置安全密码
                ARouter.getInstance().build("/root/set_secure_psw").withInt("type", cardType).navigation(this);
            }
        } else {

            TwoBtnDialog twoBtnDialog = new TwoBtnDialog(this);
            twoBtnDialog.show();
            twoBtnDialog.setTitle("身份验证");
            twoBtnDialog.setContent("为保障资金安全，添加银行卡必须进行身份验证");
            twoBtnDialog.setImage(R.mipmap.icon_authentication);
            twoBtnDialog.setLeft("算了");
            twoBtnDialog.setRight("身份验证");
            twoBtnDialog.setOnLeftListent(view -> {
                twoBtnDialog.dismiss();
            });
            twoBtnDialog.setOnRightListent(view -> {
                twoBtnDialog.dismiss();
                ARouter.getInstance().build("/root/fill_identity_info").withInt("type", 1).navigation(this);
            });
        }
    }


    private void initBankIconMap() {
    }


    /**
     * Each amount goes through DecimalFormatUtils.getWalletDouble. The frozen amount is labelled
     * pending settlement, and the two margin amounts get a yuan suffix.
     */
    private void setWallerData(WalletData walletData) {
        this.walletData = walletData;
        waitShipMoney.setText(DecimalFormatUtils.getInstance().getWalletDouble(walletData.getWaitShip()));
        walletFrozenMoney.setText(DecimalFormatUtils.getInstance().getWalletDouble(walletData.getReceiveShip()));
        waitSettlement.setText("待结算：" + DecimalFormatUtils.getInstance().getWalletDouble(walletData.getFrozen()));
        walletWithdrawMoney.setText(DecimalFormatUtils.getInstance().getWalletDouble(walletData.getCash()));
        walletMarginMoney.setText(DecimalFormatUtils.getInstance().getWalletDouble(walletData.getMargin()) + "元");
        // The category margin is wrapped in Double.valueOf before formatting, unlike the other
        // amounts.
        xbjMoneyText.setText(DecimalFormatUtils.getInstance().getWalletDouble(Double.valueOf(walletData.getCategoryMargin())) + "元");
        // Reset before the check, so a refresh with no cards clears a true value left by an
        // earlier response.
        isBindCard = false;
        // A null auth object, a null card list or an empty one all return here and leave
        // isBindCard false.
        if (walletData.getUserRealAuth() == null || walletData.getUserRealAuth().getBankCard() == null || walletData.getUserRealAuth().getBankCard().size() <= 0) {
            return;
        }
        isBindCard = true;
        // Only the first card in the list is kept.
        bankCard = walletData.getUserRealAuth().getBankCard().get(0);

    }

    /**
     * 卖家钱包
     */
    @Override
    public void requestSaleWalletSuccess(WalletData data) {
        // The seller and appraiser callbacks share one renderer, so both wallets show in the same
        // views.
        setWallerData(data);
    }

    /**
     * 鉴定师钱包
     */
    @Override
    public void requestAppraisalWalletSuccess(WalletData data) {
        setWallerData(data);
    }

    /**
     * 提现请求成功
     */
    @Override
    public void requestWithDrawSuccess(String msg) {
    }

    @Override
    public void requestDataFail(String msg) {
        // Errors only show a long toast; the previous balances and binding state stay as they
        // were.
        ToastUtils.showLong(msg);
    }

    /**
     * Holds the first bound card from the latest response that had one.
     */
    private WalletData.UserRealAuthBean.BankCardBean bankCard;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 triggers a reload here; onResume also calls initData when the activity
        // comes back to the front.
        if (requestCode == 100) {
            initData();
        }
    }
}
