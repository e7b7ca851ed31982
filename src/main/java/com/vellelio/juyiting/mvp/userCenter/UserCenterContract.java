/*
 * Groups the contracts of the user center screen: the view callbacks for profile loading and star
 * results, plus empty marker interfaces that the model and presenter implement.
 */
package com.vellelio.juyiting.mvp.userCenter;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.user.AttentionBean;
import com.vellelio.juyiting.bean.user.UserHomeBean;

/**
 * 主页面 {@link UserCenterContract}
 */

public class UserCenterContract {
    /**
     * The star failure callbacks carry no message; only profile loading passes one.
     */
    public interface IUserCenterView extends IView {

        void requestUserDataSuccess(UserHomeBean data);

        void requestUserDataFailed(String msg);

        void onCancelStarSucceed();

        void onCancelStarFailed();

        void onRequestStarSucceed(AttentionBean attentionBean);

        void onRequestStarFailed();
    }

    public interface IUserCenterModule {
    }

    public interface IUserCenterPresenter {
    }

}
