/*
 * Groups the interfaces of the live-video screen. They cover view callbacks for goods, follow
 * state, live detail and status, and sharing; the model's goods request; and the presenter's goods
 * callbacks. VideoModel implements IVideoModule and VideoPresenter implements IVideoPresenter.
 * Other model-to-presenter calls are plain public methods on VideoPresenter.
 */
package com.vellelio.juyiting.mvp.video;

import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.bean.LivingAllGoods;
import com.vellelio.juyiting.bean.LivingDetail;
import com.vellelio.juyiting.bean.SharedBean;
import com.vellelio.juyiting.bean.user.AttentionBean;

/**
 * 契约类
 */

public class VideoContract {
    public interface IVideoView extends IView, IViewStatusTip {

        void setShopList(LivingAllGoods goods);//设置商品列表

        void onRequestStarSucceed(AttentionBean attentionBean); //关注成功

        void onRequestStarFailed();

        void onCancelStarSucceed();

        void onCancelStarFailed();

        /**
         * Receives the whole first live-status result; later results arrive through
         * requestRealStatusSuccess as the data part only.
         */
        void requestLiveDetailComplete(LivingDetail detail);

        /**
         * Called only for a failure of the first live-status request.
         */
        void requestLiveDetailFail(String msg);

        void requestRealStatusSuccess(LivingDetail.DataBean data);

        void requestLiveHotTypeSuccess(LivingDetail.DataBean data);

        void requestRealStatusFaild(String message);

        void requestShareDataSuccess(SharedBean bean);

        void requestShareDataFailed(String message);

        void finish();
    }

    public interface IVideoModule {
        void getShopData(String liveId);//获取商品信息
    }

    public interface IVideoPresenter {
        void shopDataSuccess(LivingAllGoods goods);

        void shopDataFailed(HttpException e);
    }

}
