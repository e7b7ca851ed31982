/*
 * A single callback that receives the server's message after a price change succeeds.
 */
package com.vellelio.juyiting.mvp.changeprice;

import com.jalraZo.mvpbasemodule.mvp.IView;

public interface ChangePriceView extends IView {
    void changePriceSuccess(String data);


}
