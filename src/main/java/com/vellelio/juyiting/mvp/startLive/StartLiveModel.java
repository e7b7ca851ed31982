/*
 * Sends the start-live requests for the presenter and reports each result back through it.
 * onCommitStartLive posts the form as a StartLiveBody, then passes the response to commitSucess or
 * the error message to commitFailed. getBg fetches a background string, which the presenter
 * forwards to the view.
 */
package com.vellelio.juyiting.mvp.startLive;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.api.StartLiveaAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.LiveRespons;
import com.vellelio.juyiting.bean.StartLiveBody;

public class StartLiveModel extends BaseModel<StartLivePresenter> implements StartLiveContract.IStartLiveModule {

    private final StartLiveaAPI mStartLiveAPI;
    public StartLiveModel(StartLivePresenter present) {
        super(present);
        // One API instance per model, bound to Contain.HTTPCONFIG.HOST, serves both requests.
        mStartLiveAPI= RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(StartLiveaAPI.class);
    }

    /**
     * qualityFlag and liveId are not part of the request body; they travel through the callback so
     * commitSucess can decide where to navigate, while type is both sent and passed back.
     */
    public void onCommitStartLive(final int qualityFlag, final String title, String cover, String[] show_goods, String[] auction_goods, final int type, String start_at, final String liveId) {
        HttpController.getInstance().getService().setRequsetApi(mStartLiveAPI.startLive(new StartLiveBody(title, cover, show_goods, auction_goods, type, start_at))).call(
                new HttpResponseBodyCall<ResponseData<LiveRespons>>() {
                    @Override
                    public void onSuccessBody(ResponseData<LiveRespons> response) {
                        getPresent().commitSucess(response.getData(), qualityFlag,type,liveId);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        getPresent().commitFailed(e.getMessage());
                    }
                }
        );
    }

    public void getBg() {
            HttpController.getInstance().getService().setRequsetApi(mStartLiveAPI.getBg()).call(new HttpResponseBodyCall<String>() {
                @Override
                public void onSuccessBody(String response) {
                    getPresent().setBackground(response);
                }

                @Override
                public void onFailed(HttpException e) {
                    // A background failure only shows a toast; the presenter and view are not
                    // told.
                    ToastUtils.showLong(e.getMessage());
                }
            });
    }
}
