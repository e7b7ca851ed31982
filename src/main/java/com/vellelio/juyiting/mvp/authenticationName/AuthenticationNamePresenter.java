/*
 * Drives the real-name authentication flow. authenticationName shows a loading indicator and
 * uploads the image. Once the upload returns URLs, it asks the model to submit the details with
 * the first URL. The model's callbacks then dismiss the loading indicator and show either the
 * server message in a dialog or the error in a toast.
 */
package com.vellelio.juyiting.mvp.authenticationName;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.mvpbasemodule.dialog.IOSDialogBuilder;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.MessageResponse;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;

public class AuthenticationNamePresenter extends BasePresenter<AuthenticationNameContract.IAuthenticationNameView> implements AuthenticationNameContract.IAuthenticationNamePresenter {
    private final AuthenticationNameModel mAuthenticationNameModel = new AuthenticationNameModel(this);

    public AuthenticationNamePresenter(AuthenticationNameContract.IAuthenticationNameView view) {
        super(view);
    }

    @Override
    public void authenticationNameSuccess(MessageResponse response) {
        getView().dismissLoging();
        // Only a non-empty message opens the dialog; with an empty one the loading indicator
        // closes and the screen stays open.
        showTipDialog(response.getMessage());
    }

    @Override
    public void authenticationNameFailed(HttpException exception) {
        getView().dismissLoging();
        ToastUtils.showShort(exception.getMessage());
    }

    public void authenticationName(String realName,String idNumber,String idType,String imgPath){
        getView().showLoding("正在申请实名认证",false);
        // The request waits for the upload callback, so nothing is submitted until the image has a
        // URL.
        UploadQiNiuUtils.UploadImage(imgPath, urls -> mAuthenticationNameModel.authenticationName(realName,idNumber,idType,urls[0]));
    }

    public void showTipDialog(String content){
        if (!TextUtils.isEmpty(content)){
            new IOSDialogBuilder(getContext())
                    .setContent(content)
                    .addAction(new QMUIDialogAction(getContext(), R.string.ok, (dialog, index) -> {
                        dialog.dismiss();
                        getView().finish();
                    }))
                    .show();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
