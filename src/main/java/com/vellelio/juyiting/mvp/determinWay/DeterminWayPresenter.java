/*
 * Relays the charge request between view and model. getCharge asks the model to fetch, and the
 * model's callbacks come back through getChargeSuccess or getChargeFailed, which forward the
 * result to the view.
 */
package com.vellelio.juyiting.mvp.determinWay;

import com.jalraZo.mvpbasemodule.mvp.BasePresenter;

public class DeterminWayPresenter extends BasePresenter<DeterminWayContract.IConsignSaleView> implements DeterminWayContract.IConsignSalePresenter {

    private final DeterminWayModel mDeterminWayModel;


    public DeterminWayPresenter(DeterminWayContract.IConsignSaleView view) {
        super(view);
        mDeterminWayModel = new DeterminWayModel(this);
    }


    public void getCharge(){
        mDeterminWayModel.requestCharge();
    }

    public void getChargeSuccess(String money ){
        getView().getChargeSuccess(money );

    }

    public void getChargeFailed(){

        getView().getChargeFailed();

    }
}
