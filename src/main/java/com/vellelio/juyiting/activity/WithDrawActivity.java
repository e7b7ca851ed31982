/*
 * Lets the user withdraw wallet cash to a bank card. It shows the available cash and a card from
 * the WalletData passed in, recomputes a handling fee as the amount is typed, and submits through
 * WalletPresenter. Tapping the withdraw button checks the amount and opens the pay-password screen
 * for a result. onActivityResult then sends the request with the encrypted password, the fee and
 * the card id held in bankId. The card picker's last entry leads to adding a card, and an
 * ADDBANKCARD_SUCCESS event reloads the wallet so requestSaleWalletSuccess can refresh the list
 * and select the last card.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.WalletData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.wallet.WalletPresenter;
import com.vellelio.juyiting.mvp.wallet.WalletView;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.SafeString;
import com.vellelio.juyiting.widget.MyWatcher;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.BankSelectDialog;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/root/withdraw", extras = 800)
public class WithDrawActivity extends BaseMVPActivity implements TextWatcher, WalletView {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.can_withdraw_money)
    TextView withdrawMoney;
    @BindView(R.id.edt_handling_fee)
    EditText mEdtHandlingFee;
    @BindView(R.id.money_et)
    EditText moneyEt;
    @BindView(R.id.withdraw_tv)
    TextView withdrawTv;
    @BindView(R.id.withdraw_record)
    TextView withdrawRecord;
    @BindView(R.id.bank_logo)
    ImageView bankLogo;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_card_type)
    TextView bankCardType;
    @BindView(R.id.bank_card_num)
    TextView bankCardNum;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.bank_crad_edit)
    ImageView bankCradEdit;
    @BindView(R.id.bank_card_layout)
    RelativeLayout bankCardLayout;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.iv_select)
    ImageView ivSelect;

    /**
     * Wallet snapshot; starts as the "walletInfo" extra and is replaced when the wallet is
     * reloaded.
     */
    private WalletData mWalletData;
    private BankSelectDialog bankSelectDialog;
    /**
     * Amount text captured on the withdraw tap and reused in onActivityResult, so it reflects the
     * field at tap time, not at return.
     */
    private String mMoneyStr;
    /**
     * Filled from the "usertype" extra by the ARouter injection in onCreateView; "appraiser" sends
     * the withdrawal as "appraisal", any other value as "sell".
     */
    @Autowired(name = "usertype")
    String usertype;
    private WalletPresenter walletPresenter;
    /**
     * Id of the card sent with the withdrawal; stays null until a card is shown in initView or
     * picked or reloaded.
     */
    private String bankId;


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_with_draw);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ARouter.getInstance().inject(this);
        // Registered here and unregistered in onDestroy, so onMessageEvent receives card-added
        // events while the screen exists.
        EventBus.getDefault().register(this);

        initTopBar();
        initView();
    }

    private void initView() {
        // The cast requires the "walletInfo" extra to be a WalletData.
        mWalletData = (WalletData) getIntent().getExtras().getSerializable("walletInfo");
        if (mWalletData != null) {
            withdrawMoney.setText(mWalletData.getCash());
            // Only the first stored card is shown at start, in both the card header and the
            // selector row.
            if (mWalletData.getUserRealAuth().getBankCard().size() != 0) {
                WalletData.UserRealAuthBean.BankCardBean card = mWalletData.getUserRealAuth().getBankCard().get(0);
                if (card != null) {
                    bankName.setText(card.getBankName());
                    bankCardType.setText(card.getBankType());
                    String cardNo = card.getCardNo();
                    // The mask keeps the last four characters: "1234567890123456" becomes "****
                    // **** **** 3456"; cardNo needs at least four characters or substring throws.
                    String number = "**** **** **** " + cardNo.substring(cardNo.length() - 4);
                    bankCardNum.setText(number);
                    Glide.with(this)
                            .load(Contain.getImageUrl(this, card.getLogoKey()))
                            .into(bankLogo);
                    bankId = card.get_id();
                    tvBank.setText(card.getBankName() + "(" + card.getCardNo().substring(card.getCardNo().length() - 4) + ")");
                    Glide.with(this)
                            .load(Contain.getImageUrl(this, card.getLogoKey()))
                            .into(ivBank);
                }
            }
        }
        walletPresenter = new WalletPresenter(this);

        bankCradEdit.setVisibility(View.INVISIBLE);
        // This activity's afterTextChanged recolours the button and recomputes the fee on each
        // edit.
        moneyEt.addTextChangedListener(this);
        moneyEt.addTextChangedListener(new MyWatcher(-1, 2));

        withdrawTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMoneyStr = moneyEt.getText().toString();
                if (TextUtils.isEmpty(mMoneyStr)) {
                    ToastUtils.showShort("请输入提现金额");
                    return;
                }
                // Only amounts above 1 go on to the password screen; "1" or "0.5" show the toast
                // instead.
                if (Double.parseDouble(moneyEt.getText().toString()) > 1) {
                    // request code 1: pay password entry, handled in onActivityResult
                    ARouter.getInstance().build("/root/set_secure_psw")
                            .withInt("type", 2).navigation(WithDrawActivity.this, 1);
                } else {
                    ToastUtils.showShort("单笔提现金额必须大于1.0元");
                }

            }
        });
        rlSelect.setOnClickListener(view -> {
            showSelectDialog();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored; resultCode is not checked, so any returned Intent with
        // request code 1 is treated as a password entry.
        if (data!=null&&requestCode==1){
            // Rechecks the amount captured at tap time, which the click handler only lets through
            // when above 1.
            if (Double.parseDouble(mMoneyStr) >= 1) {
                // The fee is the displayed text with the currency sign stripped, so "￥1.50" is
                // sent as "1.50"; the pay password is encrypted by SafeString before sending.
                walletPresenter.requestWithDraw(usertype.equals("appraiser") ? "appraisal" : "sell",
                        mMoneyStr, "bankcard", mEdtHandlingFee.getText().toString().replace("￥", ""),
                        SafeString.encryptedPassword(data.getStringExtra("payPassword")), bankId);
                return;
            } else {
                ToastUtils.showShort("单笔提现金额不低于1.0元");
            }
        }
    }

    private void initTopBar() {
        TextView title = topbar.findViewById(R.id.title);
        title.setText("提现");
    }

    /**
     * Routes to adding a card by verification state. With real-name verification done, it opens
     * the secure password screen with type 5 if a pay password exists, or type 1 if not. Otherwise
     * it asks the user to verify identity first. It returns silently when the wallet or its auth
     * data is missing.
     */
    private void toAddBank() {
        if (mWalletData == null) return;
        if (mWalletData.getUserRealAuth() == null) return;
        if (mWalletData.getUserRealAuth().getRealName() != null && mWalletData.getUserRealAuth().getRealName().isDone()) {
            if (mWalletData.getUserRealAuth().getPayPassWord()){
                ARouter.getInstance().build("/root/set_secure_psw")
                        .withInt("type", 5)
                        .navigation(this);
            }else{
                ARouter.getInstance().build("/root/set_secure_psw")
                        .withInt("type", 1)
                        .navigation(this);
            }

        } else {
            TwoBtnDialog dialog = new TwoBtnDialog(this);
            dialog.show();
            dialog.setTitle("身份验证");
            dialog.setContent("为保障资金安全，添加银行卡必须进行身份验证");
            dialog.setImage(R.mipmap.icon_authentication);
            dialog.setLeft("算了");
            dialog.setRight("身份验证");

            dialog.setOnLeftListent(v1 -> dialog.dismiss());
            // Confirming dismisses the prompt and opens the identity form with type 1.
            dialog.setOnRightListent(v1 -> {
                dialog.dismiss();
                ARouter.getInstance().build("/root/fill_identity_info")
                        .withInt("type", 1)
                        .navigation(this);
            });
        }
    }

    /**
     * The list is built once, on first open, from mWalletData; later updates arrive only through
     * setBankList in requestSaleWalletSuccess.
     */
    private void showSelectDialog() {
        if (bankSelectDialog == null) {
            ArrayList<WalletData.UserRealAuthBean.BankCardBean> bankCard1 = new ArrayList<>();
            bankCard1.addAll(mWalletData.getUserRealAuth().getBankCard());
            // trailing empty entry is the "add bank card" item
            bankCard1.add(new WalletData.UserRealAuthBean.BankCardBean());
            bankSelectDialog = new BankSelectDialog(this, selectDialogListener, bankCard1);
        }
        bankSelectDialog.show();
    }

    private BankSelectDialog.SelectDialogListener selectDialogListener = new BankSelectDialog.SelectDialogListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View v, int pos) {
            // The last position is the blank add-card entry, so with two cards positions 0 and 1
            // select a card and 2 calls toAddBank.
            int size = adapter.getData().size() - 1;
            if (pos == size) {
                toAddBank();
            } else {
                WalletData.UserRealAuthBean.BankCardBean card = (WalletData.UserRealAuthBean.BankCardBean) adapter.getData().get(pos);
                // Changes only the selector row and bankId; the card header set in initView keeps
                // showing the first card.
                bankId = card.get_id();
                tvBank.setText(card.getBankName() + "(" + card.getCardNo().substring(card.getCardNo().length() - 4) + ")");
                Glide.with(getContext())
                        .load(Contain.getImageUrl(getContext(), card.getLogoKey()))
                        .into(ivBank);
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = moneyEt.getText().toString();
        // An empty field or a lone dot cannot be parsed, so both just reset the button look and
        // leave the fee text as it was.
        if (TextUtils.isEmpty(str) || ".".equals(str)) {
            withdrawTv.setBackgroundResource(R.drawable.wallet_btn_bg_nor);
        } else {
            double money = Double.parseDouble(str);
            // The highlighted look starts at exactly 1, while the click handler needs more than 1.
            if (money >= 1) {
                withdrawTv.setBackgroundResource(R.drawable.wallet_btn_bg_sel);
            } else {
                withdrawTv.setBackgroundResource(R.drawable.wallet_btn_bg_nor);
            }
            // fee is 0.1% of the amount, clamped to 1..25
            double handingFee = 0.001 * money;
            // Worked values: 500 gives 0.5, raised to 1; 5000 gives 5; 40000 gives 40, capped at
            // 25.
            if (handingFee < 1.0) {
                handingFee = 1.0;
            } else if (handingFee > 25.0) {
                handingFee = 25.0;
            }
            // Shown with a currency sign that onActivityResult strips before sending.
            mEdtHandlingFee.setText("￥" + DecimalFormatUtils.getInstance().getDrawDouble(handingFee));
        }
    }

    private void showSuccessDialog() {
        OneBtnDialog dialog = new OneBtnDialog(this);
        dialog.show();
        dialog.setImage(R.mipmap.icon_refer);
        dialog.setTitle(getString(R.string.withdraw_title));
        dialog.setContent(getString(R.string.withdraw_content));
        // Confirming closes the withdraw screen after a successful request.
        dialog.setOnConfirmListener(v -> finish());
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    /**
     * Reload after a card is added: the selector list is rebuilt with the trailing add-card entry,
     * and the last stored card becomes the selected one.
     */
    @Override
    public void requestSaleWalletSuccess(WalletData walletData) {
        this.mWalletData = walletData;
        List<WalletData.UserRealAuthBean.BankCardBean> oldList = this.mWalletData.getUserRealAuth().getBankCard();
        ArrayList<WalletData.UserRealAuthBean.BankCardBean> bankCard = new ArrayList<>();
        bankCard.addAll(oldList);
        bankCard.add(new WalletData.UserRealAuthBean.BankCardBean());
        // Creates the dialog if it was never opened, otherwise swaps its list in place.
        if (bankSelectDialog == null) {
            bankSelectDialog = new BankSelectDialog(this, selectDialogListener, bankCard);
        } else {
            bankSelectDialog.setBankList(bankCard);
        }
        // With no cards, the previous selection and bankId are kept.
        if (oldList != null && oldList.size() > 0) {
            WalletData.UserRealAuthBean.BankCardBean card = oldList.get(oldList.size() - 1);
            bankId = card.get_id();
            tvBank.setText(card.getBankName() + "(" + card.getCardNo().substring(card.getCardNo().length() - 4) + ")");
            Glide.with(WithDrawActivity.this)
                    .load(Contain.getImageUrl(WithDrawActivity.this, card.getLogoKey()))
                    .into(ivBank);
        }
    }

    @Override
    public void requestAppraisalWalletSuccess(WalletData walletData) {

    }

    @Override
    public void requestWithDrawSuccess(String appraiser_wallet_statement) {
        showSuccessDialog();
    }

    @Override
    public void requestDataFail(String msg) {
        // Failure messages from the presenter are shown as a short toast.
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String eventMsg = event.getMessage();
        // Only card-added events trigger a wallet reload; other messages are ignored.
        if (EventConfig.ADDBANKCARD_SUCCESS.equals(eventMsg)) {
            walletPresenter.requestSaleWallet();
        }
    }
}
