/*
 * Screen for submitting a new refund request for one order item, or editing an existing one.
 * onCreate fills the fields from the route extras and binds the views, and only then does initView
 * show the goods summary, preselect any earlier reason and prefill the description. Tapping a
 * reason button records it in reason and highlights that button. Commit checks that a reason is
 * set and then asks RefundPresenter to apply or modify, depending on type. The presenter answers
 * through applySuccess, modifySuccess or applyFail.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.mvp.refund.RefundPresenter;
import com.vellelio.juyiting.mvp.refund.RefundView;
import com.vellelio.juyiting.widget.YFToolbar;

/**
 * 申请退款
 */

@Route(path = "/root/my_order_apply_refund_money", extras = 800)
public class ApplyRefundActivity extends BaseActivity implements RefundView {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_property)
    TextView tvGoodsProperty;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_no_goods)
    TextView tvNoGoods;
    @BindView(R.id.tv_message_error)
    TextView tvMessageError;
    @BindView(R.id.tv_not_want)
    TextView tvNotWant;
    @BindView(R.id.tv_refund_monney)
    TextView tvRefundMonney;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.et_tip)
    EditText etTip;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    //订单ID
    @Autowired(name = "orderId")
    String orderId;
    //商品名称
    @Autowired(name = "goodsName")
    String goodsName;
    //商品属性
    @Autowired(name = "goodsDes")
    String goodsDes;
    //商品数量
    @Autowired(name = "goodsNum")
    int goodsNum;
    //商品图片
    @Autowired(name = "goodsIcon")
    String goodsIcon;
    //订单总额
    @Autowired(name = "amount")
    Double amount;
    //退款金额
    @Autowired(name = "money")
    Double money;
    //运费
    @Autowired(name = "postage")
    Double postage;
    //0 提交申请，其他 修改申请
    @Autowired(name = "type")
    int type;
    //退款原因
    @Autowired(name = "reason")
    String reason;
    //描述
    @Autowired(name = "des")
    String des;

    /**
     * Built in initView with this activity as its RefundView, so its results come back through the
     * callbacks at the end of this class.
     */
    private RefundPresenter refundPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund);
        // Must run before initView, which reads every injected field; without it all strings would
        // be null and all numbers 0.
        ARouter.getInstance().inject(this);
        // Views must be bound before initView writes to them.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Pans the window instead of resizing it, so the description field stays in view when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
    }

    private void initView() {
        topbar.setTitleText(getString(R.string.apply_return_money));
        topbar.setBottomLineVis(true);
        Glide.with(this).load(goodsIcon).into(ivGoodsImage);
        tvGoodsName.setText(goodsName);
        tvGoodsProperty.setText(goodsDes);
        // Quantity is shown with a leading x, e.g. goodsNum 3 gives "x3".
        tvGoodsNum.setText("x" + goodsNum);
        // Concatenation uses Double's text form, so a money of 12.5 shows as "￥ 12.5" and 12.0 as
        // "￥ 12.0".
        tvRefundMonney.setText("￥ " + money);
        tvFreight.setText("含运费￥" + postage);
        refundPresenter = new RefundPresenter(this);
        // When editing, the earlier reason picks which button starts highlighted: "卖家缺货" picks
        // tvNoGoods, "不想要了" picks tvNotWant, and any other non-null text picks tvMessageError.
        if (reason != null) {
            setRefundUI(reason.equals("卖家缺货") ? tvNoGoods :
                    reason.equals("不想要了") ? tvNotWant : tvMessageError);
        }
        // Prefills the earlier description and moves the cursor to its end, so typing appends to
        // it.
        if (!TextUtils.isEmpty(des)) {
            etTip.setText(des);
            etTip.setSelection(des.length());
        }
         // The button label follows the same type rule as toCommit: 0 submits, anything else
         // modifies.
         tvCommit.setText( type == 0 ? "提交申请" : "修改申请" );
    }


    /**
     * A single handler serves the three reason buttons and the commit button, telling them apart
     * by view id.
     */
    @OnClick({R.id.tv_no_goods, R.id.tv_message_error, R.id.tv_not_want, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_goods:
                setRefundUI(tvNoGoods);
                // The reason sent to the server is the button's visible text. The preselection in
                // initView therefore matches only if these labels equal the literal strings it
                // compares against.
                reason = tvNoGoods.getText().toString();
                break;
            case R.id.tv_message_error:
                setRefundUI(tvMessageError);
                reason = tvMessageError.getText().toString();
                break;
            case R.id.tv_not_want:
                setRefundUI(tvNotWant);
                reason = tvNotWant.getText().toString();
                break;
            case R.id.tv_commit:
                toCommit();
                break;
        }
    }

    private void toCommit() {
        // Blocks submission while no reason is set, which covers both null (fresh application) and
        // empty text.
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showShort("请选择退款原因");
            return;
        }
        // The description is optional and may be sent as an empty string.
        String easyToString = etTip.getText().toString();
        // Both branches send money as it came from the extras; this screen never changes the
        // amount.
        if (type == 0) {
            refundPresenter.applyRefundMoney(orderId, reason, money, easyToString);
        } else
            refundPresenter.modifyRefundMoney(orderId, reason, money, easyToString);
    }

    /**
     * Resets all three reason buttons to the normal color and background before marking the given
     * one, so only one ever looks selected.
     */
    private void setRefundUI(TextView tv) {
        tvNoGoods.setTextColor(getResources().getColor(R.color.text_color));
        tvMessageError.setTextColor(getResources().getColor(R.color.text_color));
        tvNotWant.setTextColor(getResources().getColor(R.color.text_color));
        tvNoGoods.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg_nor_2));
        tvMessageError.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg_nor_2));
        tvNotWant.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg_nor_2));
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg_sel_2));

    }

    /**
     * Returns to the order list with index 4. With CLEAR_TOP and SINGLE_TOP, an existing
     * MyOrderActivity in the task is reused and gets the new intent, and the activities above it
     * are finished, this one included.
     */
    @Override
    public void applySuccess(String easyToString) {
        ToastUtils.showShort("退款申请成功");
        Intent intent = new Intent(this, MyOrderActivity.class);
        intent.putExtra("index",4);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
        startActivity(intent);
    }

    /**
     * Same return path as applySuccess, differing only in the toast text.
     */
    @Override
    public void modifySuccess(String easyToString) {
        ToastUtils.showShort("修改申请成功");
        Intent intent = new Intent(this, MyOrderActivity.class);
        intent.putExtra("index",4);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
        startActivity(intent);
    }

    /**
     * Shows the failure text supplied by the presenter as is; the form stays filled, so the user
     * can retry.
     */
    @Override
    public void applyFail(String easyToString) {
        ToastUtils.showShort(easyToString);
    }
}
