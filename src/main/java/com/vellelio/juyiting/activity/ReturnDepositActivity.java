/*
 * Shows the user's refundable margin and a chosen bank card, and sends a refund to that card.
 * onCreateView asks the presenter for the wallet, and requestWalletInfoSuccess stores it,
 * preselects the first card and shows the amount. Confirm opens the pay-password screen for a
 * result with request code 1. onActivityResult then checks the amount and card, encrypts the
 * returned password and asks the presenter to refund, and on success a dialog closes the screen.
 * The card picker and the add-card path do nothing until the wallet has loaded.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.vellelio.juyiting.bean.WalletData;
import com.vellelio.juyiting.mvp.returnDeposit.ReturnDepositPresenter;
import com.vellelio.juyiting.mvp.returnDeposit.ReturnDepositView;
import com.vellelio.juyiting.utils.SafeString;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.BankSelectDialog;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/root/return_consumer_protection", extras = 800)
public class ReturnDepositActivity extends BaseMVPActivity implements ReturnDepositView {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.tv_bank)
    TextView bankName;
    @BindView(R.id.return_count)
    TextView returnCountTv;
    @BindView(R.id.sure_return_tv)
    TextView sureReturnTv;
    @BindView(R.id.iv_bank)
    ImageView bankIv;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;

    private ReturnDepositPresenter mReturnDepositPresenter;
    private BankSelectDialog bankSelectDialog;
    /**
     * Wallet from the last presenter response; null until it arrives, and most actions return
     * early while it is null.
     */
    private WalletData mWalletData;
    /**
     * Id of the card to refund to, set from the first card on load or from the picker; null means
     * no card is chosen yet.
     */
    private String bankId;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_return_deposit);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ARouter.getInstance().inject(this);
        initData();
        initView();
        initListener();
    }

    private void initListener() {
        rlSelect.setOnClickListener(v -> showSelectDialog());

        sureReturnTv.setOnClickListener(v -> {
            // Type 2 and request code 1 tie this launch to the refund branch in onActivityResult.
            ARouter.getInstance().build("/root/set_secure_psw").withInt("type", 2).navigation
                    (this, 1);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing is sent unless the password screen returned an intent.
        if (data == null) return;

        if (requestCode == 1) {
            if (mWalletData == null) return;
            // Amounts below 1.0 are refused locally: a margin of 0.5 shows the toast, while 1.0
            // proceeds.
            if(mWalletData.getCategoryMargin() < 1.0) {
                ToastUtils.showShort("单笔提现金额不低于1.0元");
                return;
            }

            // With no card chosen the picker opens instead and the returned password is dropped,
            // so the user must confirm again.
            if (bankId == null) {
                showSelectDialog();
                return;
            }
            String psw = data.getStringExtra("payPassword");
            psw = SafeString.encryptedPassword(psw);
            mReturnDepositPresenter.requestReturnDeposit("bankcard", psw, bankId);
        }
    }

    private void showSelectDialog() {
        if (mWalletData == null) return;
        // The card list is copied from the wallet only on first open, and the same dialog is
        // reused afterwards.
        if (bankSelectDialog == null) {
            ArrayList<WalletData.UserRealAuthBean.BankCardBean> bankCardBeans = new ArrayList<>();
            bankCardBeans.addAll(mWalletData.getUserRealAuth().getBankCard());
            // the trailing empty entry is the "add bank card" item
            bankCardBeans.add(new WalletData.UserRealAuthBean.BankCardBean());
            bankSelectDialog = new BankSelectDialog(this, selectDialogListener,
                    bankCardBeans);
        }
        bankSelectDialog.show();
    }

    private BankSelectDialog.SelectDialogListener selectDialogListener = new BankSelectDialog
            .SelectDialogListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The last position is the empty add-card entry appended in showSelectDialog; with two
            // cards, positions 0 and 1 select a card and 2 opens toAddBank.
            if (position == adapter.getData().size() - 1) {
                toAddBank();
                return;
            }
            WalletData.UserRealAuthBean.BankCardBean bankCardBean = (WalletData.UserRealAuthBean
                    .BankCardBean) adapter.getData().get(position);

            bankId = bankCardBean.get_id();

            // The label shows the bank name and the card number's last four characters, so a
            // number ending 6789 gives name(6789).
            bankName.setText(bankCardBean.getBankName() + "(" + (bankCardBean.getCardNo()
                    .substring(bankCardBean.getCardNo().length() - 4))+")");
            Glide.with(getContext()).load(Contain.getImageUrl(getContext(), bankCardBean.getLogoKey())).into(bankIv);
            bankIv.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Needs loaded wallet and real-auth data. If real-name verification is done, it opens the
     * secure-password screen with type 5 when a pay password exists, or with type 1 when it does
     * not. Otherwise it asks for identity verification first, and the right button opens the
     * identity form with type 1.
     */
    private void toAddBank() {
        if (mWalletData == null) return;
        if (mWalletData.getUserRealAuth() == null) return;
        if (mWalletData.getUserRealAuth().getRealName() != null && mWalletData.getUserRealAuth().getRealName().isDone()) {
            if (mWalletData.getUserRealAuth().getPayPassWord()) {
                ARouter.getInstance().build("/root/set_secure_psw").withInt("type", 5).navigation
                        (this);
            } else {
                ARouter.getInstance().build("/root/set_secure_psw").withInt("type", 1).navigation
                        (this);
            }
            return;
        }
        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(this);
        twoBtnDialog.show();
        twoBtnDialog.setTitle("身份验证");
        twoBtnDialog.setContent("为保障资金安全，添加银行卡必须进行身份验证");
        twoBtnDialog.setImage(R.mipmap.icon_authentication);
        twoBtnDialog.setLeft("算了");
        twoBtnDialog.setRight("身份验证");
        twoBtnDialog.setOnLeftListent(v -> twoBtnDialog.dismiss());
        twoBtnDialog.setOnRightListent(v -> {
            twoBtnDialog.dismiss();
            ARouter.getInstance().build("/root/fill_identity_info").withInt("type", 1).navigation
                    (this);
        });
    }

    private void initData() {
        mReturnDepositPresenter = new ReturnDepositPresenter(this);
        mReturnDepositPresenter.requestSaleWallet();
    }

    private void initView() {
        topbar.setTitleText("退消保金");
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void requestWalletInfoSuccess(WalletData data) {
        mWalletData = data;
        // Only the first card is preselected. With no cards the bank icon is hidden and bankId is
        // left as it was, so a later confirm with bankId still null opens the picker.
        if (data.getUserRealAuth().getBankCard().size() != 0) {
            List<WalletData.UserRealAuthBean.BankCardBean> bankCardBeans = mWalletData
                    .getUserRealAuth().getBankCard();
            WalletData.UserRealAuthBean.BankCardBean bankCardBean = bankCardBeans.get(0);
            if (bankCardBean != null) {
                bankId = bankCardBean.get_id();
                bankName.setText(bankCardBean.getBankName() + "(" + (bankCardBean.getCardNo()
                        .substring(bankCardBean.getCardNo().length() - 4))+")");
                Glide.with(this).load(Contain.getImageUrl(this, bankCardBean
                        .getLogoKey())).into(bankIv);
                bankIv.setVisibility(View.VISIBLE);
            }
        } else {
            bankIv.setVisibility(View.GONE);
        }
        // The amount gets a ¥ prefix, so a margin of 12.5 shows ¥12.5.
        returnCountTv.setText("¥" + data.getCategoryMargin());
    }

    /**
     * On a failed first load mWalletData stays null, so the picker, add-card and refund paths stay
     * inactive.
     */
    @Override
    public void requestWalletInfoFail() {
    }

    @Override
    public void requestReturnDepositSuccess() {
        showSuccessDialog();
    }

    private void showSuccessDialog() {
        OneBtnDialog oneBtnDialog=new OneBtnDialog(this);
        oneBtnDialog.show();
        oneBtnDialog.setImage(R.mipmap.icon_refer);
        oneBtnDialog.setTitle(getString(R.string.withdraw_title));
        oneBtnDialog.setContent(getString(R.string.withdraw_content));
        // Confirming the success dialog closes this activity.
        oneBtnDialog.setOnConfirmListener(v -> finish());
    }
}
