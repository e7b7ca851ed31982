/*
 * Sends the live-video screen's network requests and hands each result to its VideoPresenter
 * through getPresent(). Each method sends one request through HttpController. Goods use LiveAPI
 * and everything else uses the VideoAPI built at construction. The like, hot-count and user-lookup
 * failure paths report nothing back. Follow and unfollow treat any code other than 200 as failure.
 */
package com.vellelio.juyiting.mvp.video;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.api.LiveAPI;
import com.vellelio.juyiting.api.VideoAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.LivingAllGoods;
import com.vellelio.juyiting.bean.LivingDetail;
import com.vellelio.juyiting.bean.SharedBean;
import com.vellelio.juyiting.bean.user.AttentionBean;
import com.vellelio.juyiting.bean.user.UserCenterVO;

import java.util.List;

/**
 * M
 */
public class VideoModel extends BaseModel<VideoPresenter> implements VideoContract.IVideoModule {
    /**
     * Created once per model and shared by every request except the goods request.
     */
    private final VideoAPI mVideoAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(VideoAPI.class);

    public VideoModel(VideoPresenter present) {
        super(present);
    }

    /**
     * 获取商品信息
     */
    @Override
    public void getShopData(String liveId) {
        // A fresh LiveAPI is created on each call instead of being kept in a field.
        LiveAPI liveAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(LiveAPI.class);
        HttpController.getInstance().getService().setRequsetApi(liveAPI.liveAllGoodsList(liveId)).call(new HttpResponseBodyCall<LivingAllGoods>() {
            @Override
            public void onSuccessBody(LivingAllGoods responseData) {
                getPresent().shopDataSuccess(responseData);
            }

            @Override
            public void onFailed(HttpException e) {
                getPresent().shopDataFailed(e);
            }
        });
    }

    /**
     * 点赞
     *
     * @param liveId
     */
    public void like(final String liveId) {
        // Fire-and-forget: neither success nor failure is reported to the presenter.
        HttpController.getInstance().getService().setRequsetApi(mVideoAPI.like(liveId)).call(new HttpResponseBodyCall<Object>() {
            @Override
            public void onSuccessBody(Object o) {
            }

            @Override
            public void onFailed(HttpException e) {
            }
        });
    }

    /**
     * The presenter passes the userId from handleStar as the id here.
     */
    public void cancelStar(String attentionId) {
        HttpController.getInstance().getService().setRequsetApi(mVideoAPI.toCancelAttention(attentionId)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> stringResponseData) {
                // Only code 200 counts as success. Another code or a transport failure both call
                // onCancelStarFailed, which sets hasStared back to true.
                if (stringResponseData.getCode() == 200) {
                    getPresent().onCancelStarSucceed();
                } else {
                    getPresent().onCancelStarFailed();
                }
            }

            @Override
            public void onFailed(HttpException e) {
                getPresent().onCancelStarFailed();
            }
        });
    }

    /**
     * On code 200 the returned AttentionBean is passed on; anything else calls
     * onRequestStarFailed.
     */
    public void requestStar(String attentioneeId, String attentionId) {
        HttpController.getInstance().getService().setRequsetApi(mVideoAPI.toAttention(attentioneeId, attentionId)).call(new HttpResponseBodyCall<ResponseData<AttentionBean>>() {
            @Override
            public void onSuccessBody(ResponseData<AttentionBean> data) {
                if (data.getCode() == 200) {
                    getPresent().onRequestStarSucceed(data.getData());
                } else {
                    getPresent().onRequestStarFailed();
                }
            }

            @Override
            public void onFailed(HttpException e) {
                getPresent().onRequestStarFailed();
            }
        });
    }

    /**
     * 请求直播状态
     * @param liveId
     * @param type
     */
    public void requestLiveStatus(String liveId, final int type) {
        // Type picks the callback. 0 goes to requestLiveStatusComplete, and any other value, for
        // example 1, goes to requestLiveHotType. A failure always goes to requestLiveStatusFail,
        // whatever the type.
        HttpController.getInstance().getService().setRequsetApi(mVideoAPI.requestLiveDetail(liveId)).call(new HttpResponseBodyCall<LivingDetail>() {
            @Override
            public void onSuccessBody(LivingDetail liveStatus) {
                if(type==0){
                    getPresent().requestLiveStatusComplete(liveStatus);
                }else{
                    getPresent().requestLiveHotType(liveStatus);
                }

            }

            @Override
            public void onFailed(HttpException e) {
                getPresent().requestLiveStatusFail(e.getMessage());
            }
        });
    }

    public void requestShareData(String liveId){
        HttpController.getInstance().getService().setRequsetApi(mVideoAPI.requestShareData(liveId)).call(new HttpResponseBodyCall<ResponseData<SharedBean>>() {
            @Override
            public void onSuccessBody(ResponseData<SharedBean> data) {
                // The code is not checked, so the view gets whatever getData returns.
                getPresent().requestShareDataSuccess(data.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                getPresent().requestShareDataFailed(e.getMessage());
            }
        });
    }

    public void updateLiveHot(String liveId){
        // A successful reply is ignored; a failure falls back to HttpResponseBodyCall's own
        // onFailed handling.
        HttpController.getInstance().getService().setRequsetApi(mVideoAPI.updateLiveHot(liveId)).call(new HttpResponseBodyCall<ResponseData<List<UserCenterVO>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<UserCenterVO>> data) {

            }

            @Override
            public void onFailed(HttpException e) {
                super.onFailed(e);
            }
        });
    }

    public void updateLiveHotDelete(String liveId){
        // Same handling as updateLiveHot: success is ignored and failure goes to the base
        // onFailed.
        HttpController.getInstance().getService().setRequsetApi(mVideoAPI.updateLiveHotDelete(liveId)).call(new HttpResponseBodyCall<ResponseData<List<UserCenterVO>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<UserCenterVO>> data) {

            }

            @Override
            public void onFailed(HttpException e) {
                super.onFailed(e);
            }
        });
    }

    public void findUserByIm(String userId,String imId){
            // Looks up a user by both ids; success forwards the data to getUserSuccess, and
            // failure produces no callback.
            HttpController.getInstance().getService().setRequsetApi(mVideoAPI.findUserByIm(userId,imId)).call(new HttpResponseBodyCall<ResponseData<APPUser>>() {
                @Override
                public void onSuccessBody(ResponseData<APPUser> data) {
                    getPresent().getUserSuccess(data.getData());
                }

                @Override
                public void onFailed(HttpException e) {

                }
            });
    }
}
