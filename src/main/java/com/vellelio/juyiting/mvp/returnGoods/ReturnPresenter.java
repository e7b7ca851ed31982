/*
 * Sends an agree or refuse decision on a refund request to the order API and reports the outcome.
 * Both methods build the same requestHandleRefund call and differ only in the action string,
 * "agree" or "refuse". A response with code 200 passes its ReturnBean to the matching view
 * callback. Any other code, and any transport failure, shows a short toast with the message
 * instead. The Api client is built once in the constructor against the configured host and is
 * reused by both calls.
 */
package com.vellelio.juyiting.mvp.returnGoods;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.OrderAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ReturnBean;

public class ReturnPresenter extends BasePresenter<ReturnView> {
    private OrderAPI Api;

    public ReturnPresenter(ReturnView iView) {
        super(iView);
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(OrderAPI.class);
    }

    public void agreeReturn(String id,String orderId,String remark) {
        // requestHandleRefund takes the action, then orderId, then id, then remark, so two of the
        // arguments come in a different order from this method's parameters.
        HttpController.getInstance().getService().setRequsetApi(Api.requestHandleRefund("agree",orderId,id,remark))
                .call(new HttpResponseBodyCall<ResponseData<ReturnBean>>() {

                    @Override
                    public void onSuccessBody(ResponseData<ReturnBean> returnBeanResponseData) {
                        // Only code 200 counts as success; for any other code the view is never
                        // called, so the toast is the only sign of the failure.
                        if (returnBeanResponseData.getCode() == 200){
                            getView().agreeReturnSuccess(returnBeanResponseData.getData());
                        }else {
                            ToastUtils.showShort(returnBeanResponseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Same flow as agreeReturn, sending "refuse" and reporting to refuseReturnSuccess.
     */
    public void refuseReturn(String id,String orderId,String remark) {
        HttpController.getInstance().getService().setRequsetApi(Api.requestHandleRefund("refuse",orderId,id,remark))
                .call(new HttpResponseBodyCall<ResponseData<ReturnBean>>() {

                    @Override
                    public void onSuccessBody(ResponseData<ReturnBean> returnBeanResponseData) {
                        if (returnBeanResponseData.getCode() == 200){
                            getView().refuseReturnSuccess(returnBeanResponseData.getData());
                        }else {
                            ToastUtils.showShort(returnBeanResponseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
