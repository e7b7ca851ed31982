/*
 * Makes the live list screen's HTTP calls through Retrofit's LiveAPI and the shared
 * HttpController, and reports results to LiveListPresenter through getPresent(). Each list request
 * asks for 10 items per page. Its page number decides whether a result goes to the first-page
 * callback or the load-more callback. Some failures reach the presenter, while others only show a
 * toast or are ignored.
 */
package com.vellelio.juyiting.mvp.liveList;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.api.LiveAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.KnowledgeVideo;
import com.vellelio.juyiting.bean.ReplayViewBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.live.LiveListBean;

import java.util.List;

public class LiveListModel extends BaseModel<LiveListPresenter> implements LiveListContract.ILiveListModule {
    private final LiveAPI liveListAPI;

    public LiveListModel(LiveListPresenter liveListPresenter) {
        super(liveListPresenter);
        // One LiveAPI service per model, built against Contain.HTTPCONFIG.HOST and shared by all
        // requests.
        liveListAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(LiveAPI.class);
    }

    /**
     * index is the presenter's page number starting at 1; 10 is the page size, and alpha and
     * searchWords go to the endpoint unchanged.
     */
    public void requestLiveListData(final int index, String alpha, String searchWords) {
        HttpController.getInstance().getService()
                .setRequsetApi(liveListAPI.requestLiveList(index, 10, alpha, searchWords))
                .call(new HttpResponseBodyCall<ResponseData<List<LiveListBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<LiveListBean>> data) {
                        // Only code 200 counts as success; any other code sends the server message
                        // to requestLiveDataFail, which also rolls back the presenter's page
                        // counter.
                        if (data.getCode() == 200) {
                            // Page 1 goes to the first-load callback; any later page, such as
                            // index 3 after two load-more calls, goes to the load-more callback.
                            if (index == 1) {
                                getPresent().requestLiveDataSuccess(data.getData());
                            } else {
                                getPresent().requestMoreLiveDataSuccess(data.getData());
                            }
                        } else {
                            getPresent().requestLiveDataFail(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // The base handler runs first; the presenter is then told with the
                        // exception message so it can undo its page increment.
                        super.onFailed(e);
                        getPresent().requestLiveDataFail(e.getMessage());

                    }
                });
    }

    public void liveKickCheck(String liveId) {
        HttpController.getInstance().getService().setRequsetApi(liveListAPI.liveKickCheck(liveId)).call(new HttpResponseBodyCall<ResponseData<Boolean>>() {
            @Override
            public void onSuccessBody(ResponseData<Boolean> data) {
                // The Boolean is forwarded without checking the response code.
                getPresent().liveKickCheckSuccess(data.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                super.onFailed(e);
                // This failure is not passed to the presenter; the user only sees a toast, and the
                // view gets no callback.
                ToastUtils.showShort("直播信息获取失败");
            }
        });
    }

    public void requestReplayListData(final int index, String category_id) {
        HttpController.getInstance().getService()
                .setRequsetApi(liveListAPI.auctionList(index, 10, category_id))
                .call(new HttpResponseBodyCall<KnowledgeVideo>() {
                    @Override
                    public void onSuccessBody(KnowledgeVideo data) {
                        // There is no response-code check here: any parsed KnowledgeVideo body is
                        // treated as success and split by page number, as for the live list.
                        if (index == 1) {
                            getPresent().requestReplayDatasSuccess(data.getData());
                        } else {
                            getPresent().requestMoreReplayDatasSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // Passes the message so the presenter can roll back replayIndex; unlike
                        // the live list handler, super.onFailed is not called.
                        getPresent().requestReplayDatasFail(e.getMessage());
                    }
                });
    }

    public void requestReplayAdd(String live_id) {
        HttpController.getInstance().getService()
                .setRequsetApi(liveListAPI.liveClick(live_id))
                .call(new HttpResponseBodyCall<ReplayViewBean>() {
                    // The response is ignored on both paths, so callers get no callback for this
                    // request.
                    @Override
                    public void onSuccessBody(ReplayViewBean data) {
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                    }
                });
    }

    public void requestMineData() {
        // This is the only request here that passes false to getService.
        HttpController.getInstance().getService(false).setRequsetApi(liveListAPI.requestMineData()).call(new HttpResponseBodyCall<ResponseData<UserData>>() {
            @Override
            public void onSuccessBody(ResponseData<UserData> data) {
                // Responses with any code other than 200 are dropped without a callback; network
                // failures only show the exception message as a toast.
                if (data.getCode() == 200) {
                    getPresent().requestMineDataSuccess(data.getData());
                }
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
