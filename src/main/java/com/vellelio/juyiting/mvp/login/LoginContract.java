/*
 * Groups the login screen's view, presenter and model interfaces. The view is also an
 * ILoginPage.ILoginCall and a click listener, so login pages can hand their parameters straight to
 * it. The presenter offers WeChat and QQ login, and the model interface declares no methods.
 */
package com.vellelio.juyiting.mvp.login;

import android.view.View;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.bean.APPUser;

public class LoginContract {

    /**
     * Besides showing results, the view supplies the current phone number and can switch the login
     * type on the presenter's request.
     */
    public interface ILoginView extends IView,IViewStatusTip,ILoginPage.ILoginCall,View.OnClickListener {

        void loginFailed(String message);

        void loginSuccess(APPUser resoult);

        void newLoginSuccess();

        void setBackground(String background);

        String getPhone();

        void loginCancel();

        void switchLoginType();
    }

    public interface ILoginPresenter {

        void doWXLogin();


        void doQQLogin();


    }

    public interface ILoginModule {
    }
}
