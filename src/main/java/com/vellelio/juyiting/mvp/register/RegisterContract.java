/*
 * Names the callbacks of the phone registration step, through which the presenter relays auth-code
 * and register outcomes from the model to the view.
 */
package com.vellelio.juyiting.mvp.register;

import android.view.View;

import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.widget.countdowntime.OnCountDownTimeListener;

public class RegisterContract {
    /**
     * Any view implementing this must also handle clicks and countdown events, because it extends
     * both listener interfaces.
     */
    public interface IRegisterView extends IView,OnCountDownTimeListener, View.OnClickListener {
        void authCodeSucess();
        void authCodeFailed(HttpException e);
        void registerSuccess();
        void registerFailed(HttpException e);
    }

    public interface  IRegisterPresenter {
        void authCodeSuccess();
        void authCodeFailed(HttpException e);
        void registerSuccess(APPUser user);
        void registerFailed(HttpException e);
    }

    public interface IRegisterModule {
        void getAuthCode(String mobile);
    }
}
