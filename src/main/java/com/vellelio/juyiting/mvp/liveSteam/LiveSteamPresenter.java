/*
 * Drives the live-stream screen's server calls: recording state changes, the goods list, share
 * data, live detail and live status updates. Each result is forwarded to the view. The recording
 * and status API proxy is created once in the constructor. getGoodsData builds its own LiveAPI
 * proxy on every call. Some calls report to the view only on success, exitLive reports the same
 * way on either outcome, and updateLiveStatus reports nothing.
 */
package com.vellelio.juyiting.mvp.liveSteam;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.LiveAPI;
import com.vellelio.juyiting.api.StartLiveaAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.LivingAllGoods;
import com.vellelio.juyiting.bean.LivingDetail;
import com.vellelio.juyiting.bean.SharedBean;
import com.vellelio.juyiting.utils.L;

public class LiveSteamPresenter extends BasePresenter<LiveSteamView> {

    /**
     * Proxy for the recording, status, share and detail endpoints, shared by all calls except
     * getGoodsData.
     */
    private StartLiveaAPI Api;

    public LiveSteamPresenter(LiveSteamView iView) {
        super(iView);
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(StartLiveaAPI.class);
    }

    /**
     * 选择开始或者结束录制或者暂停或者继续
     * @param liveID
     * @param status
     * @param needRecord
     */
    public void resetRecord(String liveID, final String status, boolean needRecord) {
        // The view hears of success only when the envelope code is 200 and status is one of the
        // four handled strings. Any other code or status produces no callback at all.
        HttpController.getInstance().getService().setRequsetApi(Api.resetRecord(liveID,status, needRecord))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> body) {
                        if (body.getCode() == 200) {
                            // Switching on a String throws NullPointerException if status is null,
                            // so callers must pass one of the literal values.
                            switch (status) {
                                case "start":
                                    getView().startRecordSuccess();
                                    break;
                                case "end":
                                    getView().endRecordSuccess();
                                    break;
                                case "pausing":
                                    getView().pauseLiveSuccess();
                                    break;
                                case "continue":
                                    getView().continueLiveSuccess();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // Transport failures report one generic failure whatever status was
                        // requested.
                        getView().operateRecordFailed();
                    }
                });
    }

    public void getGoodsData(String liveId) {
        // A new LiveAPI proxy is built on each call, unlike the shared Api field.
        LiveAPI liveAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(LiveAPI.class);
        HttpController.getInstance().getService()
                .setRequsetApi(liveAPI.liveAllGoodsList(liveId))
                .call(new HttpResponseBodyCall<LivingAllGoods>() {
                    @Override
                    public void onSuccessBody(LivingAllGoods body) {
                        // Only the inner data of the goods response reaches the view.
                        getView().getGoodsDataSuccess(body.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().getGoodsDataFailed(e.getMessage());
                    }
                });
    }

    /**
     * Sets the server-side live status to "idle" and then tells the view with the exitStatus it
     * was given.
     */
    public void exitLive(final int exitStatus) {
        HttpController.getInstance().getService().setRequsetApi(Api.changeLive("idle"))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String body) {
                        getView().exitLiveSuccess(exitStatus);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // The error is only logged. The view still gets exitLiveSuccess with the
                        // same exitStatus, so leaving the live screen does not depend on the
                        // server update succeeding.
                        L.e(e.toString());
                        getView().exitLiveSuccess(exitStatus);
                    }
                });
    }

    /**
     * Fire-and-forget update: both callbacks are empty, so the view is never told whether the
     * status change succeeded.
     */
    public void updateLiveStatus(String status) {
        HttpController.getInstance().getService().setRequsetApi(Api.changeLive(status))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String body) {

                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }

    public void requestShareData(String liveID) {
        HttpController.getInstance().getService().setRequsetApi(Api.requestShareData(liveID))
                .call(new HttpResponseBodyCall<ResponseData<SharedBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<SharedBean> body) {
                        // The share payload is unwrapped from the ResponseData envelope before it
                        // reaches the view.
                        getView().requestShareDataSuccess(body.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestShareDataFailed(e.getMessage());
                    }
                });
    }

    /**
     * isFirst plays no part in the request. It is captured by the callback and handed back
     * unchanged with the live detail.
     */
    public void postLiveStatus(String liveID, boolean isFirst) {
        HttpController.getInstance().getService().setRequsetApi(Api.requestLiveDetail(liveID))
                .call(new HttpResponseBodyCall<LivingDetail>() {
                    @Override
                    public void onSuccessBody(LivingDetail body) {
                        getView().requestRealLiveSuccess(body.getData(), isFirst);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestRealLiveFailed(e.getMessage());
                    }
                });
    }
}
