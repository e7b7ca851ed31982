/*
 * Presenter for the live-video screen. It creates its own VideoModel, forwards user actions to it,
 * and relays the model's results to the IVideoView. The follow state lives in hasStared, which
 * picks follow or unfollow and is reset from each outcome. isFirst sends the first live-status
 * result to the detail callbacks and later results to the real-time callbacks.
 */
package com.vellelio.juyiting.mvp.video;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.LivingAllGoods;
import com.vellelio.juyiting.bean.LivingDetail;
import com.vellelio.juyiting.bean.SharedBean;
import com.vellelio.juyiting.bean.user.AttentionBean;

public class VideoPresenter extends BasePresenter<VideoContract.IVideoView> implements VideoContract.IVideoPresenter {
    private final VideoModel videoModel;
    private boolean hasStared = false;
    private Object realTimeLiveStatus;
    /**
     * Stays true until the first live-status result, whether success or failure, arrives.
     */
    private boolean isFirst = true;

    public VideoPresenter(VideoContract.IVideoView view) {
        super(view);
        videoModel = new VideoModel(this);
    }

    /**
     * 获取视频详情
     *
     * @param liveId
     */
    public void getLiveStatus(String liveId, final int type) {
        videoModel.requestLiveStatus(liveId, type);
    }

    /**
     * 获取商品信息
     *
     * @param goods
     */
    @Override
    public void shopDataSuccess(LivingAllGoods goods) {
        getView().setShopList(goods);
    }

    @Override
    public void shopDataFailed(HttpException e) {
        getView().dismissLoging();
        ToastUtils.showLong(e.getMessage());
    }

    /**
     * 点击店铺，获取商品信息
     */
    public void getShopId(String liveId) {
        videoModel.getShopData(liveId);
    }

    /**
     * Sets the starting follow state that handleStar uses to choose its request.
     */
    public void setHasStared(boolean hasStared) {
        this.hasStared = hasStared;
    }

    /**
     * With hasStared true, the unfollow request uses userId; with false, the follow request uses
     * the other two ids. The flag changes only when a reply arrives, so a second tap before then
     * repeats the same kind of request.
     */
    public void handleStar(String attentioneeId, String attentionId, String userId) {
        if (hasStared) {
            videoModel.cancelStar(userId);
        } else {
            videoModel.requestStar(attentioneeId, attentionId);
        }
    }

    public void onCancelStarSucceed() {
        hasStared = false;
        getView().onCancelStarSucceed();
    }

    public void onCancelStarFailed() {
        // A failed unfollow means the user is still followed, so the flag returns to true.
        hasStared = true;
        getView().onCancelStarFailed();
    }

    public void onRequestStarSucceed(AttentionBean attentionBean) {
        hasStared = true;
        getView().onRequestStarSucceed(attentionBean);
    }

    public void onRequestStarFailed() {
        hasStared = false;
        getView().onRequestStarFailed();
    }

    /**
     * 获取直播实时状态
     */
    public void requestLiveStatusComplete(LivingDetail liveStatus) {
        // First call: isFirst is cleared and the full detail goes to requestLiveDetailComplete.
        // Each later call sends only getData to requestRealStatusSuccess, and does nothing when
        // that is null.
        if (isFirst) {
            isFirst = false;
            getView().requestLiveDetailComplete(liveStatus);
        } else {
            if (liveStatus.getData() != null) {
                getView().requestRealStatusSuccess(liveStatus.getData());
            }
        }
    }

    /**
     * 请求直播类型
     * @param detail
     */
    public void requestLiveHotType(LivingDetail detail){
        // A result with null data produces no callback.
        if (detail.getData() != null) {
            getView().requestLiveHotTypeSuccess(detail.getData());
        }
    }

    public void requestLiveStatusFail(String msg) {
        // Only a failure before any first result is reported; later polling failures are dropped.
        if (isFirst) {
            isFirst = false;
            getView().requestLiveDetailFail(msg);
        }
    }

    public void requestShareData(String liveId){
        videoModel.requestShareData(liveId);
    }

    public void requestShareDataSuccess(SharedBean bean){
        getView().requestShareDataSuccess(bean);
    }

    public void requestShareDataFailed(String message){
        getView().requestShareDataFailed(message);
    }

    public void updateLiveHot(String liveId){
        videoModel.updateLiveHot(liveId);
    }

    public void updateLiveHotDelete(String liveId){
        videoModel.updateLiveHotDelete(liveId);
    }

    public void requestRealStatusFaild(String message) {
        getView().requestRealStatusFaild(message);
    }

    public void getUserSuccess(APPUser user){

    }
}
