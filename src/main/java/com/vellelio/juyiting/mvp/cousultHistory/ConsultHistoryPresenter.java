/*
 * Fetches the history records for one order and passes the list to the view, or the failure
 * message. A nested Retrofit interface declares the endpoint. The constructor creates its proxy
 * once, and requestHistoryData sends the order code through the shared HttpController.
 */
package com.vellelio.juyiting.mvp.cousultHistory;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ConsultHistoryBean;
import com.vellelio.juyiting.mvp.orderDetail.OrderDetailContract;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class ConsultHistoryPresenter extends BasePresenter<ConsultHistoryView> implements OrderDetailContract.IOrderDetailPresenter {

    private Api Api;

    public ConsultHistoryPresenter(ConsultHistoryView iView) {
        super(iView);
        // The field shares its name with the nested interface, but a class literal always names a
        // type, so Api.class here means the interface.
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(Api.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void requestHistoryData(String order_code) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(Api.requestData(order_code))
                .call(new HttpResponseBodyCall<ResponseData<List<ConsultHistoryBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<ConsultHistoryBean>> data) {
                        // Only the data payload reaches the view; the ResponseData wrapper is
                        // dropped.
                        getView().requestDataSuccess(data.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestDataFail(e.getMessage());
                    }

                });
    }

    interface Api {
        /**
         * The order code is sent as the query parameter order on a GET request.
         */
        @GET("api/v2/my/order/swap/history")
        Observable<Response<ResponseData<List<ConsultHistoryBean>>>> requestData
                (@Query("order") String order);
    }
}
