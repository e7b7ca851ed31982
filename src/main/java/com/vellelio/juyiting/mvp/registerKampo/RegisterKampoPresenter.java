/*
 * Drives the Kampo registration screen. It owns a RegisterKampoModel created with itself, loads
 * categories each time the screen starts, and relays category and charge results from the model
 * back to the view. Back presses are answered by the view's showDialog(), and toPay() opens the
 * payment route with the order details.
 */
package com.vellelio.juyiting.mvp.registerKampo;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.bean.KampoRecomment;

import java.util.ArrayList;
import java.util.List;

public class RegisterKampoPresenter extends BasePresenter<RegisterKampoContract.IRegisterKampoView> {

    private final RegisterKampoModel registerKampoModel;



    public RegisterKampoPresenter(RegisterKampoContract.IRegisterKampoView iRegisterKampoView) {
        super(iRegisterKampoView);
        // The model receives this presenter so that its network callbacks can call back into it.
        registerKampoModel = new RegisterKampoModel(this);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Categories are requested on every onStart, so returning to the screen reloads them.
        registerKampoModel.requestCategories();
    }

    public void setRecommentsData (List<KampoRecomment> kampoRecomments){
        if (kampoRecomments != null){
            Log.d("paul", getView().toString());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        ToastUtils.showShort("权限申请成功");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Package-private, because the callers are RegisterKampoModel's network callbacks.
     */
    void onCategoryLoadFailed(){
        getView().onCategoryLoadFailed();
    }

    void onCategoryLoadSucceed(List<KampoCategory> categories){
        getView().onCategoryLoadSucceed(categories);
    }

    void onRequestCategoriesFailed(){

    }




    @Override
    public boolean onBackPress() {
        return getView().showDialog();
    }

    /**
     * Copies imagePath into an ArrayList because the route extra takes one; a null imagePath
     * throws NullPointerException in the loop. The value 1000 is the request code under which the
     * calling activity receives the pay screen's result.
     */
    public void toPay(Activity activity,Double money,String []imagePath,String questions,String category,String appraserid,String type){
        ArrayList<String> array = new ArrayList<String >();
        for(String path :imagePath){
            array.add(path);
        }
        // The extra keys must match what the "/root/pay" destination reads; for example, money
        // 12.5 travels as a double under "money".
        ARouter.getInstance().build("/root/pay")
                .withDouble("money", money)
                .withStringArrayList("imagepath", array)
                .withString("questions",questions)
                .withString("category",category)
                .withString("appraserid",appraserid)
                .withString("type",type).navigation(activity,1000);
    }
    /**
     * The result arrives later, through getChargeSuccess or getChargeFailed, once the model's
     * request completes.
     */
    public void getCharge(){
        registerKampoModel.requestCharge();
    }
    public void getChargeSuccess(String amount){
        getView().getChargeSuccess(amount);
    }
    public void  getChargeFailed(){
        getView().getChargeFailed();
    }
}
