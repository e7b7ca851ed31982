/*
 * Builds address requests from form fields, sends them through the shared HttpController and
 * reports each outcome to an AddAddressView. Both methods put name, phone and zip code into an
 * AddAdressBean and nest the location parts inside it as an AddressBean. commitData sends the bean
 * through addAddress, and updateAddress sends it through editAddress with an id and a default
 * flag. Results reach the caller only through the view callbacks, and failures pass on the
 * exception message.
 */
package com.vellelio.juyiting.mvp.Addaddress.addressList;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.UserInfoAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.body.AddAdressBean;
import com.vellelio.juyiting.bean.body.AddressBean;

public class AddAddressPresenter extends BasePresenter<AddAddressView> {

    /**
     * One UserInfoAPI proxy is created for each presenter against Contain.HTTPCONFIG.HOST and
     * reused by both requests.
     */
    private UserInfoAPI api= RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserInfoAPI.class);

    public AddAddressPresenter(AddAddressView view) {
        super(view);
    }

    /**
     * The server's string body is ignored on success; only commitSuccess is signalled. Unlike
     * updateAddress, this method never calls setDefault.
     */
    public void commitData(String name,String province,String city,String region,String street,String phone,String zipCode){
        AddAdressBean addAdressBean=new AddAdressBean();
        addAdressBean.setName(name);
        addAdressBean.setPhone(phone);
        addAdressBean.setZipCode(zipCode);
        // Province, city, region and street are sent as a nested object, not as flat fields of the
        // outer bean.
        AddressBean addressBean=new AddressBean();
        addressBean.setProvince(province);
        addressBean.setRegion(region);
        addressBean.setCity(city);
        addressBean.setStreet(street);
        addAdressBean.setAddress(addressBean);
        HttpController.getInstance().getService().setRequsetApi(api.addAddress(addAdressBean))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String s) {
                        getView().commitSuccess();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().commitFailed(e.getMessage());
                    }
                });
    }

    /**
     * id picks the stored address to edit and is passed to editAddress next to the body; isDefulit
     * is copied onto the bean before sending.
     */
    public void updateAddress(boolean isDefulit,String id,String name,String province,String city, String region, String street, String phone, String zipCode){
        AddAdressBean addAdressBean=new AddAdressBean();
        addAdressBean.setName(name);
        addAdressBean.setPhone(phone);
        addAdressBean.setZipCode(zipCode);
        addAdressBean.setDefault(isDefulit);
        AddressBean addressBean=new AddressBean();
        addressBean.setProvince(province);
        addressBean.setRegion(region);
        addressBean.setCity(city);
        addressBean.setStreet(street);
        addAdressBean.setAddress(addressBean);
        HttpController.getInstance().getService().setRequsetApi(api.editAddress(id,addAdressBean))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String result) {
                        getView().updateAddressSuccess();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().updateAddressFailed(e.getMessage());
                    }
                });
    }
}
