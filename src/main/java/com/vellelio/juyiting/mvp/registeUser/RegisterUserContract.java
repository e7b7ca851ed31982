/*
 * Groups the three roles of the profile step. The presenter forwards the form to the module-side
 * setPassword and relays the server's outcome back to the view through the matching success and
 * failure callbacks.
 */
package com.vellelio.juyiting.mvp.registeUser;

import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.APPUser;

public class RegisterUserContract {

    public interface IRegisterUserView extends IView {
        void setPasswordSuccess(APPUser user);
        void setPasswordFailed(HttpException e);
    }

    public interface IRegisterUserPresenter {
        void setPassword(String password, String rePassword, String invitePhone, String inviteCode, String email,String avatorImg);
        void setPasswordSuccess(APPUser user);
        void setPasswordFailed(HttpException e);
    }

    public interface IRegisterUserModule {
        void setPassword(String password, String rePassword, String invitePhone, String inviteCode, String email,String avatorImg);
    }

}
