/*
 * Callbacks a MyKampoView receives, with either the loaded user data or an error message.
 */
package com.vellelio.juyiting.mvp.myKampo;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.UserData;

public interface MyKampoView extends IView {
    void requestMineDataSuccess(UserData userData);

    void requestMineDataFail(String message);
}
