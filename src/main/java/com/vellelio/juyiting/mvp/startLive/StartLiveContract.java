/*
 * Groups the start-live contracts: an empty model marker, the callbacks the model uses to report a
 * commit result, and the view operations the presenter drives.
 */
package com.vellelio.juyiting.mvp.startLive;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.bean.LiveRespons;
import com.vellelio.juyiting.bean.LivingDetail;

public class StartLiveContract {

    public interface IStartLiveModule{}

    public interface IApplyAuctionPresenter {
        void commitSucess(LiveRespons respons,int qualityFlag, int type,String liveId);
        void commitFailed(String msg);
    }

    public interface IStartLiveView extends IView, IViewStatusTip{
        void finish();
        void setBackground(String tips);
        /**
         * Receives the detail loaded by the presenter's getLiveDetail.
         */
        void getLiveDetailSuccess(LivingDetail detail);
    }

}
