/*
 * Callbacks that SystemMessagePresenter uses. requestDataFailed covers activity-message failures
 * on any page as well as first-page message failures, while later message pages report failures
 * through requestMoreDataFailed.
 */
package com.vellelio.juyiting.mvp.systemmessage;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.ActivityMessage;
import com.vellelio.juyiting.bean.SystemMessage;

public interface SystemMessageView extends IView {
    void requestActivityMessageSuccess(ActivityMessage data);

    void requestMoreActivityMessageSuccess(ActivityMessage data);

    void requestDataFailed(String msg);

    void requestDataSuccess(SystemMessage data);

    void requestMoreDataSuccess(SystemMessage data);

    void requestMoreDataFailed(String msg);

    void readMessageSuccess(int position);

    void readMessageFail(String message);
}
