/*
 * Submits a category margin payment and routes the reply. A code of 200 passes the unwrapped
 * payload to a ConsumerProtectionView, and anything else is only shown as a toast.
 */
package com.vellelio.juyiting.mvp.ConsumerProtection;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.ShopAPI;
import com.vellelio.juyiting.api.UpLoadAuctionAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.CategoryMarginBean;
import com.vellelio.juyiting.mvp.orderDetail.OrderDetailContract;

public class ConsumerProtectionPresenter extends BasePresenter<ConsumerProtectionView> implements OrderDetailContract.IOrderDetailPresenter {
    /**
     * Api and api are separate proxies on the same host; the payment goes through Api.
     */
    private UpLoadAuctionAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UpLoadAuctionAPI.class);
    private ShopAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ShopAPI.class);

    public ConsumerProtectionPresenter(ConsumerProtectionView view) {
        super(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * All three arguments go as strings straight to payCategoryMargin, with no checking here.
     */
    public void payCategoryMargin(String categoryId, String money, String payType) {
        HttpController.getInstance().getService().setRequsetApi(Api.payCategoryMargin(categoryId, money, payType))
                .call(new HttpResponseBodyCall<CategoryMarginBean>() {
                    @Override
                    public void onSuccessBody(CategoryMarginBean categoryMarginBean) {
                        // The view receives getData(), the payload inside the wrapper. Any other
                        // code shows getMsg() instead.
                        if (categoryMarginBean.getCode() == 200) {
                            getView().categoryMarginPaySuccess(categoryMarginBean.getData());
                        }else {
                            ToastUtils.showShort(categoryMarginBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // Transport failures reach the user only as a toast. The view is never
                        // told, so it must not wait for a callback to leave a loading state.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
