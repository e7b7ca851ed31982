/*
 * Lets a logged-in user choose between two appraisal paths. On creation it asks the injected
 * presenter for the platform charge and shows it with a yuan sign once getChargeSuccess delivers
 * it. One button routes to /visitor/kampoSearch with a fixed search text and category "all"; the
 * other routes to /root/registerKampo with the charge as a double, and only after a charge has
 * arrived. Both paths send a user who is not logged in to the login flow instead. The presenter
 * comes from a Dagger component built in initDaggerPresenter.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.jalraZo.mvpbasemodule.dialog.IOSDialogBuilder;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.mvp.determinWay.DaggerDeterminWayCompnent;
import com.vellelio.juyiting.mvp.determinWay.DeterminWayContract;
import com.vellelio.juyiting.mvp.determinWay.DeterminWayModule;
import com.vellelio.juyiting.mvp.determinWay.DeterminWayPresenter;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;

import javax.inject.Inject;

@Route(path = "/root/determinWay")
public class DeterminWayActivity extends BaseMVPActivity<DeterminWayPresenter> implements DeterminWayContract.IConsignSaleView {
    private TextView mTvCharge;
    /**
     * Null until getChargeSuccess runs; while it is empty the platform button does nothing.
     */
    private String mCharge;
    /**
     * Filled by the Dagger component when initDaggerPresenter runs.
     */
    @Inject
    DeterminWayPresenter mPresenter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.determin_way_activity);
        ButterKnife.bind(this);
        // Looked up by hand rather than bound, so it sits outside ButterKnife's unbind.
        mTvCharge = findViewById(R.id.tv_charge);
        YFToolbar bar = findViewById(R.id.main_top_bar_contain);
        TextView title = bar.findViewById(R.id.title);
        title.setText("求鉴定");
        bar.findViewById(R.id.back_button).setOnClickListener(v -> finish());
        //状态栏字体颜色设置为深色
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The result arrives through getChargeSuccess or getChargeFailed.
        mPresenter.getCharge();
    }


    @NonNull
    @Override
    public DeterminWayPresenter initDaggerPresenter() {
        // The module receives this activity as the view; injects sets mPresenter, which is then
        // returned to the base class.
        DaggerDeterminWayCompnent.builder()
                .determinWayModule(new DeterminWayModule(this))
                .build()
                .injects(this);
        return mPresenter;
    }


    @OnClick({R.id.back_button, R.id.determain_by_professor, R.id.determain_by_platform})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.determain_by_professor:
                goProfessor();
                break;
            case R.id.determain_by_platform:
                goPlatForm(mCharge);
                break;
        }
    }

    private void goProfessor() {
        boolean isLogin = LoginManager.getInstance().isLogin();
        LoginManager.getInstance().getUser();
        // The target screen opens only when logged in; otherwise toLogin takes over.
        if (isLogin) {
            ARouter.getInstance().build("/visitor/kampoSearch")
                    .withString("searchText","全部")
                    .withString("categoryId","all")
                    .navigation(getContext());
        } else {
            LoginManager.getInstance().toLogin(this);
        }
    }

    private void goPlatForm(String charge) {
        boolean isLogin = LoginManager.getInstance().isLogin();
        LoginManager.getInstance().getUser();
        if (isLogin) {
            // Tests the field, which onViewClicked also passes in as charge. The text is parsed
            // into the double extra, so "50" becomes 50.0.
            if (!TextUtils.isEmpty(mCharge)) {
                ARouter.getInstance().build("/root/registerKampo")
                        .withDouble("charge",Double.parseDouble(mCharge))
                        .withString("titleName", "平台鉴定")
                        .navigation(this);
            }
        } else {
            LoginManager.getInstance().toLogin(this);
        }
    }

    public void showTipDialog(String content) {
        // Empty or null content shows no dialog; the single OK action just dismisses it.
        if (!TextUtils.isEmpty(content)) {
            IOSDialogBuilder dialogBuilder = new IOSDialogBuilder(this);
            dialogBuilder.setContent(content)
                    .addAction(new QMUIDialogAction(this, R.string.ok, (dialog, index) -> {
                        dialog.dismiss();
                    })).show();
        }
    }

    @Override
    public void getChargeSuccess(String charge) {
        // Keeps the raw text for goPlatForm; the label gets the yuan sign in front, so "50" is
        // shown as "￥50".
        mCharge=charge;
        mTvCharge.setText("￥" + charge);
    }

    @Override
    public void getChargeFailed() {
        // On failure mCharge stays as it was, so the platform path stays inactive if no charge was
        // received before.
        T.showShort(this,"获取平台收费价格失败");
    }
}
