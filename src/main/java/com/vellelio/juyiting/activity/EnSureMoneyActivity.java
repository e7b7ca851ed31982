/*
 * Shows the user's margin totals and opens related menus and the record list. onCreateView binds
 * the views, lets ARouter inject route fields, sets the title and wires the clicks. Last, it
 * creates EnsureMoneyPresenter and asks it for the money summary, which arrives in getMoneySuccess
 * and fills three amounts. The record entry navigates to the margin record route, and the left and
 * right labels each open a pop menu that is created on the first tap and then reused. Of the view
 * callbacks, only getMoneySuccess and requestDataFail act.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.EnsureMoneyBean;
import com.vellelio.juyiting.bean.EnsureMoneyRecord;
import com.vellelio.juyiting.mvp.ensureMoney.EnsureMoneyPresenter;
import com.vellelio.juyiting.mvp.ensureMoney.EnsureMoneyView;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.popwindow.LeftMoneyPopMenu;
import com.vellelio.juyiting.widget.popwindow.RightMoneyPopMenu;

import java.util.List;

/**
 * 我的保证金页面
 */
@Route(path = "/root/my_ensure_money", extras = 800)
public class EnSureMoneyActivity extends BaseMVPActivity implements View.OnClickListener, EnsureMoneyView {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.refund_money)
    TextView refundMoney;
    @BindView(R.id.unpay_money)
    TextView unpayMoney;
    @BindView(R.id.ensure_money_record)
    TextView ensureMoneyRecord;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.right_btn)
    TextView rightTv;

    /**
     * Created in initData; this screen only calls getMyMarginMoney on it.
     */
    private EnsureMoneyPresenter ensureMoneyPresenter;
    /**
     * Both menus are null until their label is first tapped.
     */
    private LeftMoneyPopMenu leftMoneyPopMenu;
    private RightMoneyPopMenu rightMoneyPopMenu;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_ensure_money);
        // Binding must come before initTopBar and initListener, which both touch bound views.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ARouter.getInstance().inject(this);
        initTopBar();
        initListener();
        initData();
    }

    private void initData() {
        ensureMoneyPresenter = new EnsureMoneyPresenter(this);
        ensureMoneyPresenter.getMyMarginMoney();
    }

    private void initListener() {
        ensureMoneyRecord.setOnClickListener(this);
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
    }

    private void initTopBar() {
        // The title is set through the toolbar's own title TextView, looked up by id.
        TextView title = (TextView) topbar.findViewById(R.id.title);
        title.setText("我的保证金");
    }

    @Override
    public @NonNull
    BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ensure_money_record:
                // Opens EnsureMoneyRecordActivity, which is routed to this path.
                ARouter.getInstance().build("/root/ensure_money_record").navigation();
                break;
            case R.id.left_tv:
                showLeftPopupWindow();
                break;
            case R.id.right_btn:
                showRightPopupWindow();
                break;
        }
    }

    private void showLeftPopupWindow() {
        // Lazy creation keeps one menu instance across taps, shown as a drop-down anchored to the
        // tapped label.
        if (leftMoneyPopMenu == null) {
            leftMoneyPopMenu = new LeftMoneyPopMenu(this);
        }
        leftMoneyPopMenu.showSeerchDropDown(leftTv);
    }

    private void showRightPopupWindow() {
        if (rightMoneyPopMenu == null) {
            rightMoneyPopMenu = new RightMoneyPopMenu(this);
        }
        rightMoneyPopMenu.showSeerchDropDown(rightTv);
    }

    /**
     * No list is shown on this screen, so the list callbacks leave the views unchanged.
     */
    @Override
    public void getListSuccess(List<EnsureMoneyRecord> data) {

    }

    @Override
    public void addListSuccess(List<EnsureMoneyRecord> data) {

    }

    @Override
    public void loadMoreEnd() {

    }

    @Override
    public void getMoneySuccess(EnsureMoneyBean data) {
        // getTotal, getWaitRefund and getWaitDeduct fill payMoney, refundMoney and unpayMoney in
        // turn; string concatenation turns each value into text before display.
        payMoney.setText(data.getTotal() + "");
        refundMoney.setText(data.getWaitRefund() + "");
        unpayMoney.setText(data.getWaitDeduct() + "");
    }

    @Override
    public void requestDataFail(String message) {
        ToastUtils.showShort(message);
    }


}
