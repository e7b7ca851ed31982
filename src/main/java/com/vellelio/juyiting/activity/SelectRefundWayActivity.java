/*
 * Shows the item being returned and lets the user pick one of three after-sale options, each of
 * which opens the refund-application screen. onCreate sets the layout, fills the @Autowired fields
 * from the intent through ARouter, binds the views with ButterKnife and then fills the header from
 * those fields. Each option row sends the same order and goods extras and differs only in
 * form_key: 100, 101 or 102. The RefundView callbacks are empty, because this screen makes no
 * request itself and only passes the data on.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.mvp.refund.RefundPresenter;
import com.vellelio.juyiting.mvp.refund.RefundView;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.widget.YFToolbar;

/**
 * 选择退款方式
 */
@Route(path = "/root/my_order_select_refund_way", extras = 800)
public class SelectRefundWayActivity extends BaseActivity implements RefundView {


    /**
     * ButterKnife sets these views in onCreate and clears them in unbind, so they are null outside
     * that span.
     */
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_property)
    TextView tvGoodsProperty;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.rl_return_money)
    RelativeLayout rlReturnMoney;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.rl_return_goods)
    RelativeLayout rlReturnGoods;
    @BindView(R.id.iv_icon3)
    ImageView ivIcon3;
    @BindView(R.id.rl_exchange_goods)
    RelativeLayout rlExchangeGoods;
    /**
     * ARouter injection fills this field and the ones below from extras with matching names, and
     * missing strings stay null.
     */
    @Autowired(name = "orderId")
    String orderId;
    @Autowired(name = "goodsName")
    String goodsName;
    @Autowired(name = "goodsDes")
    String goodsDes;
    /**
     * Defaults to 0 when the extra is absent, which shows as "x0" in the header.
     */
    @Autowired(name = "goodsNum")
    int goodsNum;
    @Autowired(name = "goodsIcon")
    String goodsIcon;
    /**
     * These three are boxed, but injection always stores a value (0.0 if absent); the withDouble
     * calls below unbox them, so navigating before injection would throw NullPointerException.
     */
    @Autowired(name = "amount")
    Double amount;
    @Autowired(name = "money")
    Double money;
    @Autowired(name = "postage")
    Double postage;
    @Autowired(name = "type")
    int type;
    @Autowired(name = "reason")
    String reason;
    @Autowired(name = "des")
    String des;
    private RefundPresenter refundPresenter;

    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, because bind searches the window's
        // decor view for each id.
        setContentView(R.layout.activity_select_refund_way);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Makes the status bar translucent and puts it in light mode with dark icons.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // initView reads the injected fields, so injection must already have run by this point.
        initView();
    }

    private void initView() {
        mToolbar.setBottomLineVis(true);
        mToolbar.setTitleText("退换货方式选择");
        ImageLoaderManager.loadImage(this, goodsIcon, ivGoodsImage);
        tvGoodsName.setText(goodsName);
        tvGoodsProperty.setText(goodsDes);
        // For example, goodsNum 3 is shown as "x3".
        tvGoodsNum.setText("x" + goodsNum);
    }


    @OnClick({R.id.rl_return_money, R.id.rl_return_goods, R.id.rl_exchange_goods})
    public void onViewClicked(View view) {
        // Only the three rows bound through @OnClick call this method, and all branches forward
        // the same ten extras apart from form_key.
        switch (view.getId()) {
            case R.id.rl_return_money:
                //  退款
                ARouter.getInstance().build("/root/my_order_commit_refund_apply")
                        .withInt("form_key", 100)
                        .withString("orderId",orderId)
                        .withString("goodsName",goodsName)
                        .withString("goodsDes",goodsDes)
                        .withInt("goodsNum",goodsNum)
                        .withString("goodsIcon",goodsIcon)
                        .withDouble("amount",amount)
                        .withDouble("money",money)
                        .withDouble("postage",postage)
                        .navigation();

                break;
            case R.id.rl_return_goods:
                //   退货
                ARouter.getInstance().build("/root/my_order_commit_refund_apply")
                        .withInt("form_key", 101)
                        .withString("orderId",orderId)
                        .withString("goodsName",goodsName)
                        .withString("goodsDes",goodsDes)
                        .withInt("goodsNum",goodsNum)
                        .withString("goodsIcon",goodsIcon)
                        .withDouble("amount",amount)
                        .withDouble("money",money)
                        .withDouble("postage",postage)
                        .navigation();
                break;
            case R.id.rl_exchange_goods:
                // Exchange request: form_key 102, with the same extras as the two branches above.
                ARouter.getInstance().build("/root/my_order_commit_refund_apply")
                        .withInt("form_key", 102)
                        .withString("orderId",orderId)
                        .withString("goodsName",goodsName)
                        .withString("goodsDes",goodsDes)
                        .withInt("goodsNum",goodsNum)
                        .withString("goodsIcon",goodsIcon)
                        .withDouble("amount",amount)
                        .withDouble("money",money)
                        .withDouble("postage",postage)
                        .navigation();
                break;
        }
    }

    /**
     * Left empty because no refund request is started from this screen.
     */
    @Override
    public void applySuccess(String msg) {

    }

    @Override
    public void applyFail(String msg) {

    }

    @Override
    public void modifySuccess(String msg) {

    }
}
