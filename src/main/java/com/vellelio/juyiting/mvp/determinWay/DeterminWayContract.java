/*
 * Groups the view, presenter and model contracts; only the view declares methods, receiving a
 * fetched charge as a string or a failure.
 */
package com.vellelio.juyiting.mvp.determinWay;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;

public class DeterminWayContract {
    public interface IConsignSaleView extends IView, IViewStatusTip {
        void getChargeSuccess(String money );
        void getChargeFailed();
    }

    public interface IConsignSalePresenter {


    }

    public interface IConsignSaleModule {

    }
}
