/*
 * Receives the result of the address list request: the address beans on success, or the error
 * message on failure.
 */
package com.vellelio.juyiting.mvp.addressList;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.body.AddAdressBean;

import java.util.List;

public interface AddressListView extends IView {
    void getAddressListSuccess(List<AddAdressBean> data);
    void getAddressListFaild(String msg);
}
