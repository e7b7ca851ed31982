/*
 * Submits a new refund application for an order, or modifies an existing one, uploading any
 * attached images first. commitApply and modifyApply each check the image list. If it has entries,
 * the files go to UploadQiNiuUtils and the request is sent from the upload callback with the array
 * it returns. Otherwise the request is sent at once with null images. commit and modify pass the
 * call to the shared HttpController service and report to the same view callbacks, so the view
 * cannot tell which kind of request finished.
 */
package com.vellelio.juyiting.mvp.commitRefund;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.OrderAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;

import java.util.List;

public class CommitRefundPresenter extends BasePresenter<CommitRefundView> {


    private OrderAPI Api;

    public CommitRefundPresenter(CommitRefundView view) {
        super(view);

        Api = RetrofitClient
                .getApi(Contain.HTTPCONFIG.HOST)
                .create(OrderAPI.class);

    }


    /**
     * A null or empty datas skips the upload and sends images as null. With, say, two entries,
     * nothing is sent until the upload callback delivers its array.
     */
    public void commitApply(String orderId, int applyType, String applyReason, String applyRemark, double applyPrice, String tel, List<String> datas) {
        if (datas != null && datas.size() > 0) {
            // upload the images first, then submit with their uploaded keys
            UploadQiNiuUtils.UploadFile(datas, UploadQiNiuUtils.TYPE_IMAGE, data -> commit(orderId, applyType, applyReason, applyRemark, applyPrice, tel, data));
        } else {
            commit(orderId, applyType, applyReason, applyRemark, applyPrice, tel, null);
        }

    }

    /**
     * Uses the same branching as commitApply, but the final request goes to modify instead of
     * commit.
     */
    public void modifyApply(String orderId, int applyType, String applyReason, String applyRemark, double applyPrice, String tel, List<String> datas) {
        if (datas != null && datas.size() > 0) {
            UploadQiNiuUtils.UploadFile(datas, UploadQiNiuUtils.TYPE_IMAGE, data -> modify(orderId, applyType, applyReason, applyRemark, applyPrice, tel, data));
        } else {
            modify(orderId, applyType, applyReason, applyRemark, applyPrice, tel, null);
        }
    }

    /**
     * Sends the request only after any upload has finished, because commitApply calls it from the
     * upload callback; images may be null.
     */
    private void commit(String orderId, int applyType, String applyReason, String applyRemark, double applyPrice, String tel, String[] images) {
        HttpController
                .getInstance()
                .getService()
                .setRequsetApi(Api.commitRefund(orderId, applyType, applyReason, applyRemark,  applyPrice, tel, images))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> stringResponseData) {
                        // Only code 200 counts as success, as in modify.
                        if (stringResponseData.getCode() == 200) {
                            getView().commitSuccess(stringResponseData.getMessage());
                        } else {
                            // For a parsed body with a non-200 code, for example 400, the view
                            // gets the server's own message, while transport errors below carry
                            // the exception text.
                            getView().commitFailed(stringResponseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException exception) {
                        getView().commitFailed(exception.getMessage());
                    }
                });

    }

    /**
     * Shares commitSuccess and commitFailed with commit, so the view's handling must suit both new
     * and modified applications.
     */
    private void modify(String orderId, int applyType, String applyReason, String applyRemark, double applyPrice, String tel, String[] images) {
        HttpController
                .getInstance()
                .getService()
                .setRequsetApi(Api.modifyRefund(orderId, applyType, applyReason, applyRemark,applyPrice, tel, images))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> stringResponseData) {
                        if (stringResponseData.getCode() == 200) {
                            getView().commitSuccess(stringResponseData.getMessage());
                        } else {
                            getView().commitFailed(stringResponseData.getMessage());
                        }

                    }

                    @Override
                    public void onFailed(HttpException exception) {
                        getView().commitFailed(exception.getMessage());
                    }
                });
    }


}
