/*
 * Defines the live list screen's contracts. The view receives first-page and load-more results for
 * live and replay lists, failure messages, a kick-check result and the current user's data. A
 * separate presenter interface declares commit callbacks.
 */
package com.vellelio.juyiting.mvp.liveList;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.KnowledgeVideo;
import com.vellelio.juyiting.bean.LiveListResponse;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.live.LiveListBean;

import java.util.List;

public class LiveListContract {

    /**
     * Declares no methods; LiveListModel implements it only as a type marker.
     */
    public interface ILiveListModule{
    }

    public interface ILiveListView extends IView {
        //  直播列表数据请求成功
        void requestLiveDataSuccess(List<LiveListBean> liveDatas);
        /**
         * Receives the Boolean from the kick check unchanged, which may be null when the response
         * body carries no data.
         */
        void liveKickCheckSuccess(Boolean data);
        //  直播列表数据请求失败
        void requestLiveDatasFail(String data);
        //  回放列表数据请求成功
        void requestReplayDatasSuccess(List<KnowledgeVideo.DataBean> replayDatas);
        //  回放列表数据请求失败
        void requestReplayDatasFail(String replayDatas);
        //  直播列表加载更多
        void requestMoreLiveDataSuccess(List<LiveListBean> liveDatas);
        //  回放列表加载更多
        void requestMoreReplayDatasSuccess(List<KnowledgeVideo.DataBean>  replayDatas);
        //   获取当前用户数据
        void requestMineDataSuccess(UserData data);
    }

    public interface ILiveListPresenter {
        //  提交成功
        void commitSucess(LiveListResponse data);
        //  提交失败
        void commitFailed(String data);
    }
}
