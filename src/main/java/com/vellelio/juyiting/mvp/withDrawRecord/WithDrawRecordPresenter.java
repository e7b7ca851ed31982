/*
 * Loads pages of withdrawal records and tells the view whether each result is the first page or a
 * later one.
 */
package com.vellelio.juyiting.mvp.withDrawRecord;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.WalletAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.WithDrawBean;

public class WithDrawRecordPresenter extends BasePresenter<WithDrawRecordView> {
    
    /**
     * Fixed page size sent with every request; there is no setter, so each page asks for 10
     * records.
     */
    private int pageSize = 10;
    private WalletAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(WalletAPI.class);
    
    public WithDrawRecordPresenter(WithDrawRecordView view) {
        super(view);
    }
    
    /**
     * Only pageIndex 1 goes to requestWithDrawSuccess; any other value, including 0 or 2, goes to
     * requestLoadMoreWithDrawSuccess. For example, requestWithDrawRecord(3) requests page 3 with
     * size 10 and delivers the result to the load-more callback. Failures on every page share one
     * callback.
     */
    public void requestWithDrawRecord (int pageIndex){
        HttpController.getInstance().getService()
                .setRequsetApi(Api.requestWithdrawRecord(pageIndex,pageSize))
                .call(new HttpResponseBodyCall<WithDrawBean>() {
                    @Override
                    public void onSuccessBody(WithDrawBean withDrawBean) {
                        if (pageIndex == 1) {
                            getView().requestWithDrawSuccess(withDrawBean);
                        }else {
                            getView().requestLoadMoreWithDrawSuccess(withDrawBean);
                        }
                    }
                    
                    @Override
                    public void onFailed(HttpException httpException) {
                        getView().requestWithDrawFail(httpException.getMessage());
                    }
                });
    }
}
