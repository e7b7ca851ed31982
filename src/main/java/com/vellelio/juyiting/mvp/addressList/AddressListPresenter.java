/*
 * Fetches the user's address list through the UserInfoAPI proxy and passes the result to an
 * AddressListView.
 */
package com.vellelio.juyiting.mvp.addressList;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.UserInfoAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.body.AddAdressBean;

import java.util.List;

public class AddressListPresenter extends BasePresenter<AddressListView> {

    private UserInfoAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserInfoAPI.class);

    public AddressListPresenter(AddressListView view) {
        super(view);
    }
    //地址列表
    public void getAddressList() {
        // The response wrapper is unwrapped with getData before it reaches the view, so
        // getAddressListSuccess receives the address list itself. A failure passes only the
        // exception message to getAddressListFaild, and the view receives no other error detail.
        HttpController.getInstance().getService().setRequsetApi(api.getAddressList()).call(new HttpResponseBodyCall<ResponseData<List<AddAdressBean>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<AddAdressBean>> addressBeanResponseData) {
                getView().getAddressListSuccess(addressBeanResponseData.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                getView().getAddressListFaild(e.getMessage());
            }
        });
    }
}
