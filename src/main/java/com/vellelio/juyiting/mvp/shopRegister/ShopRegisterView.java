/*
 * Callbacks reporting a shop registration's success data or failure message.
 */
package com.vellelio.juyiting.mvp.shopRegister;

import com.jalraZo.mvpbasemodule.mvp.IView;

public interface ShopRegisterView extends IView {

    void conmitSuccess(String data);
    void conmitFailed(String msg);

}
