/*
 * Contract for the real-name authentication screen: the model sends the request, the presenter
 * receives success or failure, and the view can finish and show status tips.
 */
package com.vellelio.juyiting.mvp.authenticationName;

import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.bean.MessageResponse;

public class AuthenticationNameContract {
    public interface IAuthenticationNameModule {
        /**
         * imgPath receives the uploaded image URL from the presenter, not a local file path.
         */
        void authenticationName(String realName,String idNumber,String idType,String imgPath);
    }
    public interface IAuthenticationNameView extends IView, IViewStatusTip {
        void finish();
    }
    public interface IAuthenticationNamePresenter {
        void authenticationNameSuccess(MessageResponse response);
        void authenticationNameFailed(HttpException e);
    }
}
