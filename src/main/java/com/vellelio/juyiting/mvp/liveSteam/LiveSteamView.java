/*
 * Callbacks the live-stream presenter invokes. Recording results are split by requested status,
 * while any recording failure arrives through operateRecordFailed.
 */
package com.vellelio.juyiting.mvp.liveSteam;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.LivingAllGoods;
import com.vellelio.juyiting.bean.LivingDetail;
import com.vellelio.juyiting.bean.SharedBean;

public interface LiveSteamView extends IView {
    void startRecordSuccess();

    void endRecordSuccess();

    void operateRecordFailed();

    /**
     * The presenter calls this after both a successful and a failed exit request, passing back the
     * exitStatus it received.
     */
    void exitLiveSuccess(int exitStatus);

    void getGoodsDataSuccess(LivingAllGoods.DataBean data);

    void getGoodsDataFailed(String msg);

    void pauseLiveSuccess();

    void continueLiveSuccess();

    void requestShareDataSuccess(SharedBean data);

    void requestShareDataFailed(String msg);

    void requestRealLiveSuccess(LivingDetail.DataBean data, boolean isFirst);

    void requestRealLiveFailed(String msg);
}
