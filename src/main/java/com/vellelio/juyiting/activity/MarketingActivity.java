/*
 * A screen registered with ARouter at the path below that offers three entries: two open other
 * routed screens and one opens a web page in a routed web view. onCreate sets the layout, binds
 * views and clicks with ButterKnife, adjusts the status bar, then runs the init steps, of which
 * only initViews does work. A private helper builds a selection dialog whose choices route to a
 * goods picker or an upload screen.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.mvp.updateApp.UpdateUtils;
import com.vellelio.juyiting.widget.SelectDialog;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @explain:营销推广
 */
@Route(path = "/root/marketing")
public class MarketingActivity extends BaseMVPActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and null until then.
     */
    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.rl_coupon)
    RelativeLayout mRlCoupon;
    @BindView(R.id.rl_collage)
    RelativeLayout mRlCollage;
    @BindView(R.id.rl_gift)
    RelativeLayout mRlGift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since binding looks up views in it.
        setContentView(R.layout.activity_marketing);
        ButterKnife.bind(this);
        // Makes the status bar translucent and switches it to light mode with QMUI's helper.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Runs after binding because initViews writes to mToolbar.
        initViews();
        initListener();
        initData();
    }
    private void initViews() {
        mToolbar.setTitleText("营销推广");
        // Stores false in SPUtils' default preferences under a key equal to the current version
        // name.
        SPUtils.getInstance().put(UpdateUtils.getVersionName(this),false);

    }
    /**
     * One handler serves all three containers, and each case navigates by router path. Clicks on
     * any other id match no case and do nothing.
     */
    @OnClick({R.id.rl_coupon, R.id.rl_collage, R.id.rl_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_coupon:
                ARouter.getInstance().build("/root/coupon_setting").navigation();
                break;
            case R.id.rl_collage:
                ARouter.getInstance().build("/root/collage_setting").navigation();
                break;
            case R.id.rl_gift:
                // The current time in milliseconds is appended as a query value, so each click
                // produces a different URL.
                String url = Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/seller/newCommerArea.html?comefrom=app&time=" + System.currentTimeMillis();
                ARouter.getInstance().build("/visitor/x5webview").withString("url", url).navigation(getContext());
                break;
        }
    }
    private void take() {
        final List<String> strings = new ArrayList<>();
        strings.add("仓库选择商品");
        strings.add("新建商品");
        // The position i follows the order of strings: 0 opens the goods picker with flag 2, and 1
        // opens the upload screen.
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        ARouter.getInstance().build("/root/select_collage_goods")
                                .withInt("flag", 2)
                                .navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/root/uploadgoods").navigation(MarketingActivity.this.getContext());
                        break;
                }
            }
        }, strings);
    }

    /**
     * Builds the dialog with a transparent frame style and returns it whether or not it was shown.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);

        // The dialog is not shown while the activity is finishing, but the caller still receives
        // it.
        if (!isFinishing()){
            dialog.show();
        }
        return dialog;

    }

    private void initData() {
    }

    private void initListener() {
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {

    }
}
