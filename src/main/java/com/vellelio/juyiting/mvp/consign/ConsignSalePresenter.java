/*
 * Drives the consign-sale submission. It shows a blocking loading state, uploads the product
 * images, and then has its model post the form. The model reports back through consignSaleSuccess,
 * which shows a success dialog whose dismissal closes the screen. On failure it calls
 * consignSaleFailed, which hides the loading state and toasts the error message.
 */
package com.vellelio.juyiting.mvp.consign;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;

import java.util.List;

public class ConsignSalePresenter extends BasePresenter<ConsignSaleContract.IConsignSaleView>
        implements ConsignSaleContract.IConsignSalePresenter {

    private final ConsignSaleNameModel mConsignSaleModel;

    public ConsignSalePresenter(ConsignSaleContract.IConsignSaleView iView) {
        super(iView);
        mConsignSaleModel = new ConsignSaleNameModel(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void consignSaleSuccess() {
        getView().showSuccessDialog("寄售信息发布成功").setOnDismissListener(dialog -> getView().finish());
    }

    @Override
    public void consignSaleFailed(HttpException e) {
        getView().dismissLoging();
        ToastUtils.showShort(e.getMessage());
    }

    /**
     * 上传图片后提交寄售信息
     *
     * @param productionImg
     */
    public void consignsale(String title, String content, String price, String contact, String phone, List<String> productionImg) {
        getView().showLoding("正在提交寄售信息", false);
        // The request is sent only from the upload callback, so it runs after the images are
        // uploaded and receives the returned URLs in place of the local paths.
        UploadQiNiuUtils.UploadImage(productionImg, urls -> mConsignSaleModel.requestConsignSale(title, content, price, contact, phone, urls));
    }

}
