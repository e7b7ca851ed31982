/*
 * Callbacks for the appraiser response screen: order detail loading, submission results including
 * an invalid order, and voice playback start, progress ticks, pause and end.
 */
package com.vellelio.juyiting.mvp.helpKampo;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.MyKampoBean;

public interface AppraiserHelpKampoView extends IView {
    void getOrderDataSuccess(MyKampoBean result);
    void getOrderDataFailed(String errorMessage);
    void submitKampoSuccess();
    void submitKampoFailed(String errorMessage);
    void orderInvalid();

    /**
     * max is the remaining time when playback starts.
     */
    void startPlayRecord(int max);
    void runnableUi(int max, int current);
    void pausePlayRecord();

    void recordPlayEnd(int duration);
}
