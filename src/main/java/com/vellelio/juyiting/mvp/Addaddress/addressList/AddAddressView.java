/*
 * Callbacks the address presenter calls after an add or edit request finishes.
 */
package com.vellelio.juyiting.mvp.Addaddress.addressList;

import com.jalraZo.mvpbasemodule.mvp.IView;

public interface AddAddressView extends IView{
    void commitSuccess();
    void commitFailed(String message);
    void updateAddressSuccess();
    void updateAddressFailed(String message);
}
