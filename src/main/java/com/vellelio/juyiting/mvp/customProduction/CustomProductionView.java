/*
 * Success callbacks for the custom-production presenter, one per request: draft creation, order
 * confirmation, order loading and user lookup. There is no failure callback, because the presenter
 * shows errors itself as toasts.
 */
package com.vellelio.juyiting.mvp.customProduction;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.ProductionDraft;
import com.vellelio.juyiting.bean.ProductionOrder;
import com.vellelio.juyiting.bean.ProductionSure;

public interface CustomProductionView extends IView {


    void customProductionOrderSuccess(ProductionDraft data);

    void sureProductionOrderSuccess(ProductionSure data);

    void getProductionOrderSuccess(ProductionOrder data);

    void getUserSuccess(APPUser appUser);
}
