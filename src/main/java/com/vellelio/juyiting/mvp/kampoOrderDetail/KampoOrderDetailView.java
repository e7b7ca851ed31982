/*
 * Callbacks the order detail presenter invokes: start, pause, progress and end of audio playback,
 * with times taken from the player, plus order data, rush outcomes and payment success. Loading
 * and error display come from the inherited interfaces.
 */
package com.vellelio.juyiting.mvp.kampoOrderDetail;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.bean.MyKampoBean;

public interface KampoOrderDetailView extends IView, IViewStatusTip {
    void recordPlayEnd(int duration);

    void startPlayRecord(int duration);

    void pausePlayRecord();

    void runnableUi(int duration, int current);

    void requestDataSuccess(MyKampoBean data);

    void requestDataFailed(String message);

    void rushSuccess();

    void rushFailed(String message);

    void paySuccess();
}
