/*
 * Binds unpaid MyKampoBean orders with the expert name or platform label, question, amount, avatar
 * and first photo. The delete icon opens a TwoBtnDialog whose right button calls deleteOrder,
 * which asks the server to delete the order through KampoAPI and on success removes the item from
 * the adapter's data and redraws. Tapping the row routes to "/visitor/kampoOrderDetail" with
 * from_unpaid and the order id.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.KampoAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.MyKampoBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import java.util.List;

/**
 * 未支付
 */

public class KampoUnPaidAdapter extends BaseQuickAdapter<MyKampoBean, BaseViewHolder> {
    /**
     * Built once in the constructor for Contain.HTTPCONFIG.HOST and reused for every delete
     * request.
     */
    private KampoAPI api;

    public KampoUnPaidAdapter(@Nullable List<MyKampoBean> data) {
        super(R.layout.item_kampo_un_paid, data);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(KampoAPI.class);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyKampoBean item) {
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getNickname()) ? "平台鉴定" : "指定专家:" + item.getNickname());
        helper.setText(R.id.tv_content, item.getQuestions());
        helper.setText(R.id.tv_price, "￥" + item.getAmount());
        // Missing avatars or photos clear their image views, so recycled rows do not show a
        // previous order's images.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getAvatar()),
                    (ImageView) helper.getView(R.id.iv_user_photo));
        } else {
            ((ImageView) helper.getView(R.id.iv_user_photo)).setImageDrawable(null);
        }
        if (item.getPhotos() != null && item.getPhotos().size() > 0) {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getPhotos().get(0)),
                    (ImageView) helper.getView(R.id.iv_image));
        } else {
            ((ImageView) helper.getView(R.id.iv_image)).setImageDrawable(null);
        }
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                View.inflate(mContext, R.layout.dialog_delete_unpaid_order, null);
                // A new dialog is built on each tap: image hidden, the left button only dismisses,
                // the right button deletes and then dismisses.
                final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mContext);
                twoBtnDialog.setImageVis(false);
                twoBtnDialog.setLeft("否");
                twoBtnDialog.setRight("是");
                twoBtnDialog.setTitle("温馨提示");
                twoBtnDialog.setContent("是否删除该订单?");
                twoBtnDialog.setOnRightListent(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // deleteOrder only starts the request, so the dialog closes before the
                        // server answers and the row stays until success.
                        deleteOrder(item);
                        twoBtnDialog.dismiss();
                    }
                });
                twoBtnDialog.setOnLeftListent(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        twoBtnDialog.dismiss();
                    }
                });
                twoBtnDialog.show();

            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/visitor/kampoOrderDetail")
                        .withString("from", "from_unpaid")
                        .withString("tradeId", item.getOrderId())
                        .navigation();
            }
        });
    }


    /**
     * Success removes the item from getData() and redraws all rows; failure shows the exception
     * message and leaves the list unchanged.
     */
    private void deleteOrder(MyKampoBean item) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.deleteKampoOrder(item.getOrderId()))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> data) {
                        // remove(Object) drops the first element equal to item; if it is already
                        // gone nothing is removed, yet the list is still redrawn.
                        getData().remove(item);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        T.showShort(mContext, e.getMessage());
                    }
                });
    }
}
