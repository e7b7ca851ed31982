package com.vellelio.juyiting.mvp.vifCode;

import android.content.Context;

public interface IVerifyPhoneController {

    /**
     * Calls the controller makes after success: stopCountSucess, then finish.
     */
    interface IView {
        void stopCount();
        void stopCountSucess();
        void finish();
        Context getContext();
    }

    String getTitle();

    boolean onCanBackPress();

    boolean onBackPress();

    String buttomText();

    String getOTPType();

    void verifyPhoneRequest (IView IView, String phoneNumber, String verifyCode);

}
