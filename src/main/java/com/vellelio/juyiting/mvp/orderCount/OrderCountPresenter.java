/*
 * Fetches order counts for a user from the order API and hands them to the view. requestOrderCount
 * sends the request through HttpController. On success the response payload goes to
 * requestCountSuccess. On failure the error message is only toasted, and the view is not called.
 */
package com.vellelio.juyiting.mvp.orderCount;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.OrderAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.OrderCount;

public class OrderCountPresenter extends BasePresenter<OrderCountView> {
    /**
     * Proxy created once in the constructor against the HOST base address.
     */
    private OrderAPI Api;
    public OrderCountPresenter(OrderCountView view) {
        super(view);
        Api= RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(OrderAPI.class);
    }

    public void requestOrderCount(String userId){
        HttpController.getInstance().getService().setRequsetApi(Api.requestOrderCount(userId))
                .call(new HttpResponseBodyCall<ResponseData<OrderCount>>() {
                    @Override
                    public void onSuccessBody(ResponseData<OrderCount> responseData) {
                        // The ResponseData wrapper is unwrapped here, so the view sees only the
                        // OrderCount payload.
                        getView().requestCountSuccess(responseData.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
