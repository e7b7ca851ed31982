/*
 * Runs the screen where a user submits a paid appraisal request: it collects a category, a
 * platform price or a chosen appraiser's price, a message and a payment channel, then pays.
 * initView reads the intent extras and asks ToKampoPresenter for the categories and the platform
 * charge, and the presenter's replies fill the category grid and the price text. The bottom button
 * runs toPay, which validates the input and sends a payParmBean through applyKampo.
 * applyKampoSuccess then hands the reply to toPayKampoMoney, which opens a wallet password dialog
 * or starts an EasyPay Alipay or WeChat payment. The fields amount, platformAmount, appraiseId and
 * categoryId are written by row clicks, grid taps and onActivityResult, and toPay reads them.
 */
package com.vellelio.juyiting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.CategoryAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.BeanVO.payParmBean;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.bean.KampoProfessorBean;
import com.vellelio.juyiting.bean.MarginMoneyBean;
import com.vellelio.juyiting.bean.PaymentBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.mvp.toKampo.ToKampoPresenter;
import com.vellelio.juyiting.mvp.toKampo.ToKampoView;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;
import com.vellelio.juyiting.widget.dialog.WalletPayDialog;
import com.vellelio.juyiting.widget.pswkeyboard.OnPasswordInputFinish;

import io.github.pridavia.easypay.EasyPay;
import io.github.pridavia.easypay.PayParams;
import io.github.pridavia.easypay.bean.Order;
import io.github.pridavia.easypay.bean.Payment;
import io.github.pridavia.easypay.callback.OnPayInfoRequestListener;
import io.github.pridavia.easypay.callback.OnPayResultListener;
import io.github.pridavia.easypay.enums.PayWay;
import io.github.pridavia.easypay.pay.PrePayInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through ARouter at this path. The class also acts as the presenter's view callback and as
 * the click listener for the category grid.
 */
@Route(path = "/root/apply_kampo", extras = 800)
public class ApplyKampoActivity extends BaseMVPActivity implements ToKampoView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.topbar)
    YFToolbar topbar;

    @BindView(R.id.platform_checkbox)
    CheckBox platformCheckbox;
    @BindView(R.id.platform_title)
    TextView platformTitle;
    @BindView(R.id.platform_money)
    TextView platformMoney;

    @BindView(R.id.appraise_checkbox)
    CheckBox appraiseCheckbox;
    @BindView(R.id.appraise_title)
    TextView appraiseTitle;
    @BindView(R.id.appraise_money)
    TextView appraiseMoney;

    @BindView(R.id.bottom_title)
    TextView bottomTitle;
    @BindView(R.id.et_message)
    EditText etMessage;

    //照片
    private String[] photoKeys;

    @BindView(R.id.category_recycler)
    RecyclerView categoryRecycler;

    @BindView(R.id.price_view)
    TextView priceView;

    @BindView(R.id.bottom_btn)
    TextView bottomBtn;

    @BindView(R.id.select_tv)
    TextView selectTv;

    @BindView(R.id.select_rl)
    RelativeLayout selectRl;

    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.zhifubao_checkbox)
    CheckBox zhifubaoCheckbox;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.weixin_checkbox)
    CheckBox weixinCheckbox;
    @BindView(R.id.platform_rl)
    RelativeLayout platformRl;
    @BindView(R.id.appraise_rl)
    RelativeLayout appraiseRl;
    @BindView(R.id.zhifubao_rl)
    RelativeLayout zhifubaoRl;
    @BindView(R.id.weixin_rl)
    RelativeLayout weixinRl;
    @BindView(R.id.category_re_layout)
    FrameLayout categoryReLayout;
    @BindView(R.id.wallet_checkbox)
    CheckBox walletCheckbox;
    @BindView(R.id.wallet_rl)
    RelativeLayout walletRl;
    @BindView(R.id.pay_ll)
    LinearLayout payLl;

    private ToKampoPresenter toKampoPresenter;

    private CategoryAdapter categoryAdapter;

    /**
     * onActivityResult checks this code to know that a reply came from SelectKampoerActivity.
     */
    private static final int REQUEST_SELECT_KAMPOER = 1000;
    /**
     * clearButton resets this to false and onItemClick sets it to true straight afterwards, so it
     * stays true once any category has been tapped.
     */
    private boolean isCategory = false;
    /**
     * Starts empty, so toPay rejects appraiser mode until onActivityResult stores a professor id.
     * toPay sets it to null in platform mode, so that payload carries no appraiser.
     */
    private String appraiseId = "";

    /**
     * Read from the "id" intent extra and passed unchanged into every payParmBean.
     */
    private String id;
    /**
     * Filled from etMessage inside toPay, just before a payment method is called.
     */
    private String question;

    //分类id
    private String categoryId;
    //金额
    private double platformAmount = 0.01;
    /**
     * Holds the appraiser's charge from onActivityResult and stays 0.0 until one is picked. toPay
     * overwrites it with platformAmount in platform mode, so it always holds the price actually
     * sent.
     */
    private double amount;
    private String chargeMoney;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_kampo);
        ButterKnife.bind(this);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Pans the window instead of resizing it, so the on-screen keyboard opened for the message
        // field does not shrink the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
        initListener();
    }

    private void initView() {
        topbar.setTitleText(getString(R.string.send_kampo));
        topbar.setBottomLineVis(true);

        id = getIntent().getStringExtra("id");

        // The "photoKeys" extra must be present, because size() is called on the result without a
        // null check.
        ArrayList<String> list = getIntent().getStringArrayListExtra("photoKeys");
        photoKeys = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            String string = list.get(i);
            photoKeys[i] = string;
        }


        // The adapter starts with no data, and requestCatergorySuccess fills it later.
        categoryAdapter = new CategoryAdapter(null);
        categoryAdapter.setOnItemClickListener(this);
        // The grid has three columns. Nested scrolling is off so the grid scrolls together with
        // the enclosing page.
        categoryRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        categoryRecycler.setHasFixedSize(true);
        categoryRecycler.setNestedScrollingEnabled(false);
        categoryRecycler.setAdapter(categoryAdapter);

        // The category request and the charge request are both sent from here, and their results
        // arrive through the ToKampoView callbacks below.
        toKampoPresenter = new ToKampoPresenter(this);
        toKampoPresenter.requestCatergory();
        toKampoPresenter.getCharge();
    }

    private void initListener() {
        // The checkboxes are made unclickable so that only the row listeners below change them.
        // This keeps each group mutually exclusive.
        weixinCheckbox.setClickable(false);
        zhifubaoCheckbox.setClickable(false);
        walletCheckbox.setClickable(false);
        platformCheckbox.setClickable(false);
        appraiseCheckbox.setClickable(false);

        // Platform mode hides the appraiser picker and shows platformAmount. That value is 0.01
        // until getChargeSuccess replaces it, so the text reads "0.01" before the charge arrives.
        platformRl.setOnClickListener(v -> {
            platformCheckbox.setChecked(true);
            appraiseCheckbox.setChecked(false);
            selectRl.setVisibility(View.GONE);
            priceView.setText(platformAmount + "");

        });
        // Appraiser mode shows amount, which reads "0.0" until an appraiser comes back from
        // SelectKampoerActivity.
        appraiseRl.setOnClickListener(v -> {
            selectRl.setVisibility(View.VISIBLE);
            appraiseCheckbox.setChecked(true);
            platformCheckbox.setChecked(false);
            priceView.setText(amount + "");

        });
        // Each payment row checks its own box and clears the other two.
        walletRl.setOnClickListener(v -> {
            weixinCheckbox.setChecked(false);
            zhifubaoCheckbox.setChecked(false);
            walletCheckbox.setChecked(true);
        });
        zhifubaoRl.setOnClickListener(v -> {
            weixinCheckbox.setChecked(false);
            zhifubaoCheckbox.setChecked(true);
            walletCheckbox.setChecked(false);
        });
        weixinRl.setOnClickListener(v -> {
            weixinCheckbox.setChecked(true);
            zhifubaoCheckbox.setChecked(false);
            walletCheckbox.setChecked(false);
        });
    }

    @Override
    public void requestCatergorySuccess(List<KampoCategory> list) {
        // Replaces the whole grid with the server list.
        categoryAdapter.setNewData(list);
    }

    /**
     * Failures are ignored here, so the grid simply stays empty.
     */
    @Override
    public void requestCatergoryFail(String error) {

    }

    @Override
    public void applyKampoSuccess(MarginMoneyBean kampoPayBean) {
        // The request was accepted, so the flow moves straight on to payment.
        toPayKampoMoney(kampoPayBean);
    }

    @Override
    public void getChargeSuccess(String charge) {
        // The platform row shows the raw charge string after a yen sign, for example "￥ 20".
        platformMoney.setText("￥ " + charge);
        if (!appraiseCheckbox.isChecked()) {
            priceView.setText(charge);
        }
        // charge must be a numeric string, or Double.parseDouble throws. For example, "20" becomes
        // 20.0. priceView is updated only while the appraiser option is not checked.
        platformAmount = Double.parseDouble(charge);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // clearButton resets isCategory before the id is read, so the assignment below must come
        // after it.
        clearButton(position);

        isCategory = true;
        KampoCategory category = categoryAdapter.getItem(position);
        categoryId = category.getId();
    }

    /**
     * Marks only selectPosition as selected. For example, tapping position 2 in a list of 5 leaves
     * only item 2 selected. The same list is then set again and the adapter is notified so the
     * highlight redraws.
     */
    private void clearButton(int selectPosition) {
        isCategory = false;
        List<KampoCategory> list = categoryAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            KampoCategory category = list.get(i);
            if (i == selectPosition) {
                category.setSelected(true);
            } else {
                category.setSelected(false);
            }
        }
        categoryAdapter.setNewData(list);
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * select_tv opens the appraiser picker, and bottom_btn starts the payment checks.
     */
    @OnClick({R.id.select_tv, R.id.bottom_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_tv:
                startActivityForResult(new Intent(this, SelectKampoerActivity.class), REQUEST_SELECT_KAMPOER);
                break;
            case R.id.bottom_btn:
                toPay();
                break;
        }
    }

    /**
     * The checks run in order: appraiser, category, message, then the payment channel. The first
     * check that fails shows a toast and stops. Channels are tried as wallet, then WeChat, then
     * Alipay, although the row listeners leave at most one of them checked.
     */
    private void toPay() {
        String toastMSg = null;
        //是否选择鉴定师
        if (appraiseCheckbox.isChecked()) {
            if (TextUtils.isEmpty(appraiseId)) {
                toastMSg = "请先选择鉴定师";
                ToastUtils.showShort(toastMSg);
                return;
            }
        } else {
            // In platform mode the price is fixed to the platform charge, replacing any earlier
            // appraiser price.
            appraiseId = null;
            amount = platformAmount;
        }

        if (TextUtils.isEmpty(categoryId)) {
            toastMSg = "请选择分类";
            ToastUtils.showShort(toastMSg);
            return;
        }

        question = etMessage.getText().toString();
        // isEmpty only checks length, so a message made only of spaces still passes.
        if (TextUtils.isEmpty(question)) {
            toastMSg = "请输入留言";
            ToastUtils.showShort(toastMSg);
            return;
        }

        //钱包
        if (walletCheckbox.isChecked()) {
            payByWallet();
            return;
        }

        //微信
        if (weixinCheckbox.isChecked()) {
            payByWeiXin();
            return;
        }

        //支付宝
        if (zhifubaoCheckbox.isChecked()) {
            payByZhiFuBao();
            return;
        }


        // Reached only when none of the three payment boxes is checked.
        T.show(this, "请选择支付方式", Toast.LENGTH_SHORT);

    }

    /**
     * Builds a "wallet" payment whose amount is the double as text, for example 20.0 becomes
     * "20.0". If no user is stored it returns without any message.
     */
    private void payByWallet() {
        //实例化钱包支付支付类
        Payment payment = new Payment("wallet", amount + "");

        UserData userBean = APP.getInstance().getUser_2();
        if (null == userBean) {
            return;
        }
        boolean payPassWord = userBean.isPayPassWord();
        // The request is sent only when a pay password exists. Otherwise a dialog offers to open
        // the safety management route.
        if (payPassWord) {
            payParmBean parmBean = new payParmBean(categoryId, question, appraiseId, id, photoKeys, payment);
            toKampoPresenter.applyKampo(parmBean);
        } else {
            TwoBtnDialog twoBtnDialog = new TwoBtnDialog(this);
            twoBtnDialog.show();
            twoBtnDialog.setImage(R.mipmap.wall_pay_explain);
            twoBtnDialog.setTitle("身份验证");
            twoBtnDialog.setContent("钱包支付需要先实名认证并设置安全密码");
            twoBtnDialog.setLeft("取消");
            twoBtnDialog.setRight("前往设置");
            twoBtnDialog.setOnLeftListent((view) -> {
                twoBtnDialog.dismiss();
            });
            twoBtnDialog.setOnRightListent((view) -> {
                twoBtnDialog.dismiss();
                ARouter.getInstance()
                        .build("/root/safety_management")
                        .navigation();
            });
        }
    }

    private void payByZhiFuBao() {
        Payment payment = new Payment("alipay", amount + "");
        payParmBean parmBean = new payParmBean(categoryId, question, appraiseId, id, photoKeys, payment);
        toKampoPresenter.applyKampo(parmBean);
    }

    private void payByWeiXin() {
        Payment payment = new Payment("wechat", amount + "");
        payParmBean parmBean = new payParmBean(categoryId, question, appraiseId, id, photoKeys, payment);
        toKampoPresenter.applyKampo(parmBean);
    }

    /**
     * Nothing is shown once the given activity is finishing or destroyed: the applyKampo reply
     * that calls this can arrive after the user has left the screen.
     */
    public void showPassWordDialog(Activity context, String orderid) {
        // The dialog needs a live window, so the method stops when the activity is finishing or
        // destroyed.
        if (context.isFinishing() || context.isDestroyed()) {
            return;
        }
        if (!context.isFinishing() && !context.isDestroyed()) {
            // The dialog receives the order id returned by applyKampo, and its listener reports
            // the result of the password entry.
            WalletPayDialog dialog = new WalletPayDialog(context, orderid);
            dialog.show();
            dialog.setOnPasswordInputListener(new OnPasswordInputFinish() {
                @Override
                public void walletPaySuccess(String str) {
                    // Only the loading dismissal is guarded. The toast and finish run even when
                    // the activity is already closing.
                    if (!ApplyKampoActivity.this.isFinishing() && !ApplyKampoActivity.this.isDestroyed()) {
                        dismissLoging();
                    }
                    ToastUtils.showShort("支付成功");
                    ApplyKampoActivity.this.finish();

                }

                @Override
                public void walletPayFail(String msg) {
                    // A wallet failure keeps the screen open and shows the message from the
                    // dialog.
                    showErrorDialog(msg);
                }

                @Override
                public void onDailogClose() {

                }
            });
        } else {
            TwoBtnDialog twoBtnDialog = new TwoBtnDialog(context);
            twoBtnDialog.show();
            twoBtnDialog.setImage(R.mipmap.wall_pay_explain);
            twoBtnDialog.setTitle("身份验证");
            twoBtnDialog.setContent("钱包支付需要先实名认证并设置安全密码");
            twoBtnDialog.setLeft("取消");
            twoBtnDialog.setRight("前往设置");
            twoBtnDialog.setOnLeftListent((view) -> {
                twoBtnDialog.dismiss();

            });
            twoBtnDialog.setOnRightListent((view) -> {
                twoBtnDialog.dismiss();
                ARouter.getInstance()
                        .build("/root/safety_management")
                        .navigation();
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        if (requestCode == REQUEST_SELECT_KAMPOER) {
            // Expects a Serializable KampoProfessorBean under "data". Any other type makes this
            // cast throw.
            KampoProfessorBean bean = (KampoProfessorBean) data.getSerializableExtra("data");
            selectTv.setText(bean.getRealname());
            selectTv.setHint("");
            amount = bean.getCharge();
            priceView.setText(amount + "");
            appraiseId = bean.getId();
        }
    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    /**
     * This runs after applyKampo succeeds. Wallet payment is chosen by the returned channel.
     */
    public void toPayKampoMoney(MarginMoneyBean moneyBean) {

        // The channel comes back in the server reply, not from the checkboxes, so the reply
        // decides the path.
        PaymentBean paymentBean = moneyBean.getPayment();
        if ("wallet".equals(paymentBean.getChannel())) {
            showPassWordDialog(this, moneyBean.getId());
            return;
        }
        PayParams payParams = null;

        // Any channel other than "alipay" falls through to WeChat Pay.
        String channel = paymentBean.getChannel();
        if ("alipay".equals(channel)) {
            payParams = new PayParams.Builder(this)
                    .payWay(PayWay.ALiPay) //支付方式
                    .build();

        } else {
            payParams = new PayParams.Builder(this)
                    .payWay(PayWay.WechatPay)
                    .wechatAppID("YOUR_WECHAT_APP_ID")
                    .build();
        }

        EasyPay easyPay = EasyPay.newInstance(payParams);

        // The result listener is registered before PayInfo starts the request, so the outcome has
        // somewhere to go.
        easyPay.toPay(new OnPayResultListener() {
            @Override
            public void onPaySuccess(PayWay payWay) {
                // As with the wallet path, success closes the screen. A cancel or failure keeps
                // the screen open with an error dialog.
                if (!ApplyKampoActivity.this.isFinishing() && !ApplyKampoActivity.this.isDestroyed()) {
                    dismissLoging();
                }
                ToastUtils.showShort("支付成功");
                ApplyKampoActivity.this.finish();

            }

            @Override
            public void onPayCancel(PayWay payWay) {
                showErrorDialog("支付取消");

            }

            @Override
            public void onPayFailure(PayWay payWay, int error_code) {
                showErrorDialog("支付失败");
            }
        });

        // The server's order is wrapped by getPayInfo into the structure EasyPay expects.
        Order order = paymentBean.getOrder();
        PrePayInfo payInfo = getPayInfo(order);
        // The loading text changes as the request moves from starting to handing off to the
        // payment platform.
        easyPay.PayInfo(payInfo, new OnPayInfoRequestListener() {
            @Override
            public void onPayInfoRequetStart() {
                showLoding("发起支付", true);
            }

            @Override
            public void onPayInfoRequstSuccess() {
                showLoding("跳转支付平台", true);
            }

            @Override
            public void onPayInfoRequestFailure() {
                // A failed pre-pay request only hides the loading indicator and shows no message.
                dismissLoging();
            }
        });

    }

    /**
     * Builds a PrePayInfo whose payment holds the given order. The order object is set as it is,
     * without copying.
     */
    private PrePayInfo getPayInfo(Order order) {
        PrePayInfo prePayInfo = new PrePayInfo();
        PrePayInfo.PaymentBean bean = new PrePayInfo.PaymentBean();
        prePayInfo.setPayment(bean);
        bean.setOrder(order);
        return prePayInfo;
    }


}
