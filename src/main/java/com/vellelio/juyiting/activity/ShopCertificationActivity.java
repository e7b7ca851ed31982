/*
 * Entry screen for shop certification. It opens two protocol pages in the web view route and
 * starts the apply flow as personal (type 0) or company (type 1) through /visitor/shopapply1. It
 * registers on the default EventBus when created and unregisters in onDestroy. It closes itself
 * when APPLY_SUCCESS arrives, which ShopApply3Activity posts after a successful submission.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.widget.YFToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/root/shop_certification")
public class ShopCertificationActivity extends BaseMVPActivity {

    @BindView(R.id.toolbar)
    YFToolbar mToolbar;

    @Autowired(name = "applyStatus")
    String applyStatus;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_certification);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Registration is paired with the unregister in onDestroy. Without that unregister, the
        // bus would keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
        initViews();
        initListener();
        initDatas();
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    private void initViews() {
        // The title is written through the toolbar's inner TextView with id title.
        TextView title = (TextView) mToolbar.findViewById(R.id.title);
        title.setText(R.string.shop_certification);
        LoginManager.getInstance().getUser();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.add_services_protocol, R.id.seller_agreement, R.id.tv_personal_apply, R.id.tv_company_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_services_protocol:
                // The current time in milliseconds is appended as a query parameter, so each open
                // requests a distinct URL.
                ARouter.getInstance().build("/visitor/x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/protocol/increase_service_protocol.html" + "?time=" + System.currentTimeMillis())
                        .navigation(getContext());
                break;
            case R.id.seller_agreement:
                ARouter.getInstance().build("/visitor/x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/protocol/seller_in_protocol.html" + "?time=" + System.currentTimeMillis())
                        .navigation(getContext());
                break;
            case R.id.tv_personal_apply:
                // The type value is forwarded through the apply steps: ShopApply3Activity treats 0
                // as personal and any other value as company.
                ARouter.getInstance().build("/visitor/shopapply1")
                        .withInt("type", 0)
                        .navigation();
                break;
            case R.id.tv_company_apply:
                ARouter.getInstance().build("/visitor/shopapply1")
                        .withInt("type", 1)
                        .navigation();
                break;
        }

    }

    private void initDatas() {

    }

    /**
     * Delivered on the main thread, so finish() is called from the UI thread. Only APPLY_SUCCESS
     * closes this screen; APPLY_DESTORY and any other message are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent commonEvent) {
        String event = commonEvent.getMessage();
        if (EventConfig.APPLY_SUCCESS.equals(event)) {
            finish();
        }


    }


    private void initListener() {
    }


}
