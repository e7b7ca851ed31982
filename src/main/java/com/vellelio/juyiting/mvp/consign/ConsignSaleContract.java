/*
 * Groups the three roles of the consign-sale flow. The model sends the request, and the presenter
 * receives its success or failure. The view, which is also a click listener, can close itself.
 */
package com.vellelio.juyiting.mvp.consign;

import android.view.View;

import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;

public class ConsignSaleContract {

    public interface IConsignSalePresenter {
        void consignSaleSuccess();

        void consignSaleFailed(HttpException exception);
    }

    public interface IConsignSaleModule {
        void requestConsignSale(String title, String content, String price, String contact,
                                String phone, String[] productionImg);
    }

    public interface IConsignSaleView extends IView, IViewStatusTip , View.OnClickListener{
        void finish();
    }

}
