/*
 * Requests the logistics details for one order and its shipment through the shared HttpController.
 * The data is passed to the view only when the response code is 200. Any other code shows the
 * server's message in a toast, and a transport failure shows the exception message.
 */
package com.vellelio.juyiting.mvp.logisticsDetail;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.MyOrderAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.LogisticsModel;

public class LogisticsDetailPresenter extends BasePresenter<LogisticsDetailView> {
    /**
     * The API is created once for each presenter, from the configured host.
     */
    private final MyOrderAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MyOrderAPI.class);

    public LogisticsDetailPresenter(LogisticsDetailView pView) {
        super(pView);
    }

    public void getLogisticsData(String orderId, String expressCode, String expressNum) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(api.logisticsDetail(orderId, expressCode, expressNum))
                .call(new HttpResponseBodyCall<LogisticsModel>() {
                    @Override
                    public void onSuccessBody(LogisticsModel model) {
                        // Receiving a body does not mean the request succeeded; only code 200
                        // reaches the view.
                        if (model.getCode() == 200) {
                            LogisticsModel.DataBean data = model.getData();
                            getView().getLogisticsDataSuccess(data);
                        } else {
                            ToastUtils.showShort(model.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException pE) {
                        ToastUtils.showShort(pE.getMessage());
                    }
                });
    }
}
