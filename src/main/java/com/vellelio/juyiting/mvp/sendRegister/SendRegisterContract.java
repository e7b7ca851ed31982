/*
 * Holds the send-register model and view interfaces; the view only inherits IView.
 */
package com.vellelio.juyiting.mvp.sendRegister;

import com.jalraZo.mvpbasemodule.mvp.IView;

public class SendRegisterContract {

    public interface ISendRegisterModule {

    }

    /**
     * 定义View与Presenter交互接口
     */
    public interface ISendRegisterView extends IView {

    }

}
