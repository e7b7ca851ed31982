/*
 * Drives the live and replay lists, keeping one page counter for each. It sends page requests
 * through LiveListModel and passes the model's callbacks to the view. A first-page request resets
 * its counter to 1, and a load-more request adds one. A failure subtracts one again, so the next
 * load-more retries the same page. The model is created in onCreate, so the other request methods
 * need onCreate to have run first.
 */
package com.vellelio.juyiting.mvp.liveList;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.bean.KnowledgeVideo;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.live.LiveListBean;

import java.util.List;

public class LiveListPresenter  extends BasePresenter<LiveListContract.ILiveListView> {

    /**
     * Current live list page, starting at 1; first-load, load-more and the failure rollback all
     * change it.
     */
    private int liveIndex = 1;
    private int replayIndex = 1;
    private LiveListModel mLiveListModel;

    public LiveListPresenter(LiveListContract.ILiveListView view) {
        super(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLiveListModel = new LiveListModel(this);
        // Replay page 1 is requested with a null category as soon as the presenter is created.
        getReplayListData(null);
    }

    //获取直播列表
    public void getLiveListData(String alpha, String searchWords) {
        liveIndex = 1;
        mLiveListModel.requestLiveListData(liveIndex, alpha, searchWords);
    }

    public void liveKickCheck(String live_id){
        mLiveListModel.liveKickCheck(live_id);
    }

    //更多直播列表
    public void getLiveListDataMore(String alpha, String searchWords) {
        liveIndex++;
        mLiveListModel.requestLiveListData(liveIndex, alpha, searchWords);
    }

    //获取回放列表
    public void getReplayListData(String category_id) {
        replayIndex = 1;
        mLiveListModel.requestReplayListData(replayIndex, category_id);
    }

    //更多回放列表
    public void getReplayListDataMore(String category_id) {
        replayIndex++;
        mLiveListModel.requestReplayListData(replayIndex, category_id);
    }

    //  直播列表数据请求成功
    public void requestLiveDataSuccess(List<LiveListBean> data) {
        getView().requestLiveDataSuccess(data);
    }

    //  直播列表数据请求失败
    public void requestLiveDataFail(String data) {
        // Rollback example: load-more moves liveIndex from 2 to 3; if page 3 fails it returns to
        // 2, so the next load-more asks for page 3 again. A failed first page stays at 1.
        if (liveIndex > 1) liveIndex--;
        getView().requestLiveDatasFail(data);
    }

    //  回放列表数据请求成功
    public void requestReplayDatasSuccess(List<KnowledgeVideo.DataBean>  data) {
        getView().requestReplayDatasSuccess(data);
    }

    //  回放列表数据请求失败
    public void requestReplayDatasFail(String data) {
        // Same rollback as the live list, applied to replayIndex.
        if (replayIndex > 1) replayIndex--;
        getView().requestReplayDatasFail(data);
    }

    //   加载更多列表数据
    public void requestMoreLiveDataSuccess(List<LiveListBean> data) {
        getView().requestMoreLiveDataSuccess(data);
    }

    //  回放列表加载更多
    public void requestMoreReplayDatasSuccess(List<KnowledgeVideo.DataBean> data) {
        getView().requestMoreReplayDatasSuccess(data);
    }

    public void liveKickCheckSuccess(Boolean data){
        getView().liveKickCheckSuccess(data);
    }

    public void requestReplayView(String live_id) {
        mLiveListModel.requestReplayAdd(live_id);
    }

    public void requestMineData() {
        mLiveListModel.requestMineData();
    }

    public void requestMineDataSuccess(UserData data) {
        getView().requestMineDataSuccess(data);
    }
}
