/*
 * Collects a real name, a phone number, an ID card number and an ID card image path from a form
 * and passes them to the injected presenter's authenticationName call. onCreateView inflates the
 * layout, binds the views, sets the toolbar title and hands the image widget a view from the same
 * layout. initDaggerPresenter fills mPresenter through the Dagger component before returning it,
 * so the presenter exists only after that call. Activity results are passed on to the image
 * widget, and the submit click reads that widget's file path.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.mvp.authenticationName.AuthenticationNameContract;
import com.vellelio.juyiting.mvp.authenticationName.AuthenticationNameModule;
import com.vellelio.juyiting.mvp.authenticationName.AuthenticationNamePresenter;
import com.vellelio.juyiting.mvp.authenticationName.DaggerAuthenticationNameCompnent;
import com.vellelio.juyiting.widget.CustomEditLayout;
import com.vellelio.juyiting.widget.MToolbar;
import com.vellelio.juyiting.widget.RealNameAuthenticationView;

import javax.inject.Inject;

@Route(path = "/root/authenticationName", extras = 800)
public class AuthenticationNameActivity extends BaseMVPActivity<AuthenticationNamePresenter> implements AuthenticationNameContract.IAuthenticationNameView {

    @Inject
    AuthenticationNamePresenter mPresenter;
    @BindView(R.id.real_name_authentication_title)
    MToolbar mAuthenticationTitle;
    @BindView(R.id.real_name_authentication)
    CustomEditLayout mRealNameAuthentication;
    @BindView(R.id.real_name_authentication_phone_number)
    CustomEditLayout mRealNameAuthenticationPhoneNumber;
    @BindView(R.id.real_name_authentication_identity_card)
    CustomEditLayout mRealNameAuthenticationIdentityCard;
    @BindView(R.id.real_name_authentication_idcard_iamge)
    RealNameAuthenticationView mRealNameAuthenticationIdcardIamge;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_register_authentication_layout);
        ButterKnife.bind(this);

        initToolbar(mAuthenticationTitle,R.string.authentication_real_name);
        // The widget gets popwindow_view from this activity's layout, so this must run after
        // setContentView, or findViewById would find nothing.
        mRealNameAuthenticationIdcardIamge.setView(findViewById(R.id.popwindow_view));
    }

    @NonNull
    @Override
    public AuthenticationNamePresenter initDaggerPresenter() {
        // The module is built around this activity as the view, and injects(this) assigns
        // mPresenter; returning before injection would hand back null.
        DaggerAuthenticationNameCompnent.builder()
                .authenticationNameModule(new AuthenticationNameModule(this))
                .build()
                .injects(this);
        return mPresenter;
    }


    @OnClick(R.id.real_name_authentication_submit_button)
    public void onViewClicked() {
        // The three text fields are read before the image check, so an empty-field message from
        // CustomEditLayout.EditTextEmptException takes priority over the missing-photo toast.
        try {
            String realName = mRealNameAuthentication.getText().toString();
            String phoneNumber = mRealNameAuthenticationPhoneNumber.getText().toString();
            String identityCard = mRealNameAuthenticationIdentityCard.getText().toString();
            String imageFilePath = mRealNameAuthenticationIdcardIamge.getImageFilePath();
            // With no image path, submission stops here with a toast, and the presenter is never
            // called.
            if (TextUtils.isEmpty(imageFilePath)) {
                ToastUtils.showShort("请传的身份证照片");
                return;
            }
            getPresenter().authenticationName(realName, phoneNumber, identityCard, imageFilePath);
        } catch (CustomEditLayout.EditTextEmptException e) {
            ToastUtils.showShort(e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Super runs first, then the image widget receives every result unfiltered and decides for
        // itself which request codes concern it.
        mRealNameAuthenticationIdcardIamge.onActivityResult(requestCode, resultCode, data);
    }
}
