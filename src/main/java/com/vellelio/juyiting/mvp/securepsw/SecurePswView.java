/*
 * Callbacks for the pay-password presenter: one success method per request, each given the server
 * message, plus setFail for every failure.
 */
package com.vellelio.juyiting.mvp.securepsw;

import com.jalraZo.mvpbasemodule.mvp.IView;

public interface SecurePswView extends IView {


    void setPayPassWordSuccess(String msg);

    void setPayPassWordByIdNoSuccess(String msg);

    void checkPayPassWordSuccess(String msg);

    void changePayPassWordSuccess(String msg);

    void setFail();
}
