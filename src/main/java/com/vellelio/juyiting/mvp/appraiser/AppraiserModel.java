/*
 * Fetches one page of appraisers for the picker. Each onCommitApplyAuction call sends the page
 * index and the selected appraiser id to AppraiserAPI. It hands the reply, or the error message,
 * back to the presenter that created the model.
 */
package com.vellelio.juyiting.mvp.appraiser;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.api.AppraiserAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.AppraiserRespons;

public class AppraiserModel extends BaseModel<AppraiserPresenter> implements AppraiserContract.IAppraiserModule {
    private final AppraiserAPI mAppraiserAPI;
    private final String mAppraiserId;

    public AppraiserModel(AppraiserPresenter present, String selectId) {
        super(present);
        // A null selectId is stored as an empty string, so every request sends a non-null id.
        mAppraiserId = selectId == null ? "" : selectId;
        mAppraiserAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AppraiserAPI.class);
    }

    public void onCommitApplyAuction(int index) {
        HttpController
                .getInstance()
                .getService()
                .setRequsetApi(mAppraiserAPI.requestData(index, mAppraiserId))
                .call(
                        new HttpResponseBodyCall<AppraiserRespons>() {
                            @Override
                            public void onSuccessBody(AppraiserRespons appraiserRespons) {
                                getPresent().commitSucess(appraiserRespons);
                            }

                            @Override
                            public void onFailed(HttpException ex) {
                                // The base class's failure handling runs first, then the presenter
                                // gets the message so it can toast it and end its loading state.
                                super.onFailed(ex);
                                getPresent().commitFailed(ex.getMessage());
                            }
                        });
    }
}
