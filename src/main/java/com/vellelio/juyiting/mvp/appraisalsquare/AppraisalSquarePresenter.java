/*
 * Loads one page of the appraisal square list. getAppraisalList asks AppraiserAPI for the given
 * page with a fixed size of ten. It passes the page number back to the view along with either the
 * list or a failure, so the view knows which page each result belongs to.
 */
package com.vellelio.juyiting.mvp.appraisalsquare;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.AppraiserAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AppraisalSquareBean;

import java.util.List;

public class AppraisalSquarePresenter extends BasePresenter<AppraisalSquareView> {

    private AppraiserAPI api;

    public AppraisalSquarePresenter(AppraisalSquareView view) {
        super(view);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AppraiserAPI.class);
    }

    public void getAppraisalList(int currentPage) {

        // The page size goes as the string "10", built by concatenation, while the page number
        // goes as an int.
        HttpController.getInstance().getService()
                .setRequsetApi(api.getAppraisalList(currentPage, 10 + ""))
                .call(new HttpResponseBodyCall<ResponseData<List<AppraisalSquareBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<AppraisalSquareBean>> listResponseData) {
                        // The callback captures currentPage, so each reply is tagged with the page
                        // that was requested, even when several requests overlap.
                        getView().setAppraisalList(currentPage, listResponseData.getData());
                    }

                    // On failure a short toast shows the error and the view learns which page failed.
                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().getAppraisalListFail(currentPage);
                    }
                });
    }

}
