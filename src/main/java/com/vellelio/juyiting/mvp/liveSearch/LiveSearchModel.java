/*
 * Sends the two search requests through the shared HTTP controller and hands each outcome back to
 * the presenter given at construction. Live and knowledge searches use the same API proxy but
 * different endpoints, response shapes and presenter callbacks.
 */
package com.vellelio.juyiting.mvp.liveSearch;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.api.LiveAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.KnowledgeVideo;
import com.vellelio.juyiting.bean.live.LiveListBean;

import java.util.List;

public class LiveSearchModel extends BaseModel<LiveSearchPresenter> {

    /**
     * The API proxy is built once per model from the configured host and is reused by both
     * requests.
     */
    private final LiveAPI liveListAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(LiveAPI.class);

    public LiveSearchModel(LiveSearchPresenter present) {
        super(present);
    }

    public void requestSearchData(int page, String name, String status) {
        // The page size is fixed at 10, so page selects which block of ten results comes back. On
        // success the list is unwrapped from the ResponseData envelope before it reaches the
        // presenter.
        HttpController.getInstance().getService().setRequsetApi(liveListAPI.requestLiveList(page, 10, name, status)).call(new HttpResponseBodyCall<ResponseData<List<LiveListBean>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<LiveListBean>> body) {
                getPresent().searchSuccess(body.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                // The base class's failure handling runs first, and only then is the presenter
                // told the error message.
                super.onFailed(e);
                getPresent().searchFailed(e.getMessage());
            }
        });
    }

    public void requestSearchKnowledgeData(int page, String name) {
        // The knowledge response is not wrapped in ResponseData, so the whole body is passed on as
        // is. The page size is again 10.
        HttpController.getInstance().getService().setRequsetApi(liveListAPI.auctionList(page, 10, name)).call(new HttpResponseBodyCall<KnowledgeVideo>() {
            @Override
            public void onSuccessBody(KnowledgeVideo body) {
                getPresent().searchKnowledgeSuccess(body);
            }

            @Override
            public void onFailed(HttpException e) {
                super.onFailed(e);
                // Failures go to searchKnowledgeFail, which the presenter maps onto the same view
                // failure callback as live searches.
                getPresent().searchKnowledgeFail(e.getMessage());
            }
        });
    }
}
