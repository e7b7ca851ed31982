/*
 * Screen for entering, viewing, verifying or replacing the user's real-name identity (name plus ID
 * number); the injected type picks the mode. onCreate binds the views, injects type, builds the
 * presenter, then sets titles, enabled fields and buttons from type. Next validates the ID number
 * and calls the presenter method for the mode. The presenter answers through the success
 * callbacks, which show a toast and then open the secure-password screen or close this screen and
 * related activities.
 */
package com.vellelio.juyiting.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseMVPActivity;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.jalraZo.mvpbasemodule.utils.AppManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.UserAuthBean;
import com.vellelio.juyiting.mvp.identityinfo.IdentityInfoPresenter;
import com.vellelio.juyiting.mvp.identityinfo.IdentityInfoView;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.utils.ValidateUtil;
import com.vellelio.juyiting.widget.YFToolbar;

@Route(path = "/root/fill_identity_info")
public class FillIdentityInfoActivity extends BaseMVPActivity implements TextWatcher, IdentityInfoView {
    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @Autowired(name = "type", desc = "1,填写；2,已认证，仅查看；3,验证身份；4,修改实名认证；7,仅实名和设置密码，不绑定银行卡")
    int type;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_id_code)
    EditText mEdtIdCode;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    private IdentityInfoPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_identity_info);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Must run before initViews and initData, which both read type; without it type stays 0.
        ARouter.getInstance().inject(this);
        // Built here because initDaggerPresenter returns null; it must exist before initData may
        // use it.
        mPresenter = new IdentityInfoPresenter(this);
        initViews();
        initListener();
        initData();
    }

    /**
     * Left empty because all setup happens in onCreate.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {

    }

    private void initViews() {
        // Example: type 7 gets the same title as 1; any value other than 1, 2, 3 or 7, including
        // 0, falls through to the last title.
        mToolbar.setTitleText(type == 1 || type == 7 ? "填写身份信息" : type == 2 ? "身份信息" : type == 3 ? "验证本人身份" : "更换新的身份信息");
        // Only view mode (2) and unknown types leave the fields read-only.
        mEdtName.setEnabled(type == 1 || type == 3 || type == 4 || type == 7);
        mEdtIdCode.setEnabled(type == 1 || type == 3 || type == 4 || type == 7);
        mTvTip.setText(type == 1 || type == 4 || type == 7 ? "请填写您的真实信息" : type == 2 ? "已认证身份信息" : "请填写您已认证过的身份真实信息");
        // Hidden for view mode and unknown types, so onViewClicked only ever sees types 1, 3, 4
        // and 7.
        mTvNext.setVisibility(type == 1 || type == 3 || type == 4 || type == 7 ? View.VISIBLE : View.GONE);
        mTvNext.setText(type == 4 || type == 7 ? "确定" : "下一步");
    }

    private void initListener() {
        mEdtName.addTextChangedListener(this);
        mEdtIdCode.addTextChangedListener(this);
    }

    private void initData() {
        // Only view mode loads the stored identity; the reply arrives in
        // requestUserRealAuthInfoSuccess.
        if (type == 2) {
            mPresenter.requestUserRealAuth();
        }
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Returns early when CommonUtils.isFastClick reports a repeated tap.
        if (CommonUtils.isFastClick()) {
            return;
        }
        // Only the ID number is format-checked here; the name only has to be non-empty, which the
        // text watcher enforces through the button state.
        if (!ValidateUtil.isIDCard(mEdtIdCode.getText().toString().trim())) {
            ToastUtils.showShort("请填写正确的身份证号码");
            return;
        }

        // Only types 1 and 7 show a loading dialog, which requestUserRealAuthSuccess dismisses.
        if (type == 1 || type == 7) {
            showLoding("请稍候", false);
            mPresenter.requestUserRealAuth(mEdtName.getText().toString().trim(), mEdtIdCode.getText().toString().trim());
        } else if (type == 3) {
            mPresenter.verifyIdNo(mEdtName.getText().toString().trim(), mEdtIdCode.getText().toString().trim());
        } else if (type == 4) {
            mPresenter.changeUserRealAuth(mEdtName.getText().toString().trim(), mEdtIdCode.getText().toString().trim());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Whitespace-only input counts as empty because both fields are trimmed first.
        mTvNext.setEnabled(!TextUtils.isEmpty(mEdtName.getText().toString().trim()) && !TextUtils.isEmpty(mEdtIdCode.getText().toString().trim()));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void requestUserRealAuthSuccess(String msg) {
        ToastUtils.showShort(msg);
        dismissLoging();
        // Types 1 and 7 pass their own type on to the password screen; any other type only closes
        // this screen.
        if (type == 1) {
            ARouter.getInstance().build("/root/set_secure_psw").withInt("type", 1).navigation(this);
        } else if (type == 7) {
            ARouter.getInstance().build("/root/set_secure_psw").withInt("type", 7).navigation(this);
        }
        finish();
    }

    @Override
    public void requestUserRealAuthInfoSuccess(UserAuthBean bean) {
        mEdtName.setEnabled(false);
        mEdtIdCode.setEnabled(false);
        // Masks all but the first character, e.g. "ABC" becomes "*BC".
        mEdtName.setText("*" + bean.getRealName().getName().substring(1, bean.getRealName().getName().length()));
        // Keeps the first and last characters with 18 asterisks between them, so the shown text is
        // always 20 characters, e.g. "1******************X".
        mEdtIdCode.setText(bean.getRealName().getIdNo().substring(0, 1) + "******************" + bean.getRealName().getIdNo().substring(bean.getRealName().getIdNo().length() - 1));
    }

    @Override
    public void verifyIdNoSuccess(String msg) {
        ToastUtils.showShort(msg);
        // A successful verification opens the password screen with type 4.
        ARouter.getInstance().build("/root/set_secure_psw").withInt("type", 4).navigation(this);
        finish();
    }

    @SuppressLint("NewApi")
    @Override
    public void changeUserRealAuthSuccess(String msg) {
        ToastUtils.showShort(msg);
        // Each activity is finished only if AppManager still holds it and it is not already
        // destroyed.
        if (AppManager.getActivity(BindingCardActivity.class) != null && !AppManager.getActivity(BindingCardActivity.class).isDestroyed()) {
            AppManager.getInstance().finishActivity(BindingCardActivity.class);
        }
        if (AppManager.getActivity(WithDrawActivity.class) != null && !AppManager.getActivity(WithDrawActivity.class).isDestroyed()) {
            AppManager.getInstance().finishActivity(WithDrawActivity.class);
        }
        finish();
    }

    @Override
    public void dismissLoading() {
        // Forwards the presenter's request to the base class's dismissLoging.
        dismissLoging();
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }
}
