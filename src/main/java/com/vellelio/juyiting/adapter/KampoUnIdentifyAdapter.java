/*
 * Binds MyKampoBean orders awaiting appraisal: the expert name or platform label, question,
 * amount, avatar, first photo and an urge button whose look follows isIsSend(). Tapping the urge
 * button on an item not yet urged posts rushOrder through HttpController using the KampoAPI built
 * in the constructor for Contain.HTTPCONFIG.HOST; on success the item is marked sent and every row
 * is redrawn. Tapping the row routes to "/visitor/kampoOrderDetail" with from_unidentify and the
 * order id.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.vellelio.juyiting.bean.MyKampoBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.T;

import java.util.List;

/**
 * 未鉴定
 */

public class KampoUnIdentifyAdapter extends BaseQuickAdapter<MyKampoBean,BaseViewHolder> {
    /**
     * Created once per adapter in the constructor and reused for every urge request.
     */
    private KampoAPI api;
    public KampoUnIdentifyAdapter(@Nullable List<MyKampoBean> data) {
        super(R.layout.item_kampo_un_identify, data);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(KampoAPI.class);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyKampoBean item) {
        // An empty nickname shows the platform label; otherwise the designated-expert prefix is
        // followed by the nickname.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getNickname()) ?  "平台鉴定" : "指定专家:" + item.getNickname());
        helper.setText(R.id.tv_content, item.getQuestions());
        // The amount follows a full-width yen sign, so 30 reads "￥30".
        helper.setText(R.id.tv_price, "￥" + item.getAmount());
        final TextView tvRush = helper.getView(R.id.tv_to_rush);
        // Both branches set text, color and background, so a recycled row never keeps another
        // order's button style.
        if (item.isIsSend()) {
            tvRush.setText("已催促");
            tvRush.setTextColor(mContext.getResources().getColor(R.color.text_color));
            tvRush.setBackgroundResource(R.drawable.shape_bg_round_main_gay);
        } else {
            tvRush.setText("催一下");
            tvRush.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            tvRush.setBackgroundResource(R.drawable.shape_bg_round_main2);
        }
        ImageView ivUserPhoto = helper.getView(R.id.iv_user_photo);
        // With no avatar, or with no photos below, the image view is cleared.
        if(!TextUtils.isEmpty(item.getAvatar())){
            // The image views are cleared when there is no avatar or photo, so recycled rows do
            // not keep a previous order's picture.
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getAvatar()), ivUserPhoto);
        } else {
            ivUserPhoto.setImageDrawable(null);
        }
        if (item.getPhotos() != null && item.getPhotos().size() > 0) {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getPhotos().get(0)),
                    (ImageView) helper.getView(R.id.iv_image));
        } else {
            ((ImageView) helper.getView(R.id.iv_image)).setImageDrawable(null);
        }
        tvRush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item's own flag is the only check; a sent item shows a toast and makes no
                // request.
                if (!item.isIsSend()) {
                    HttpController.getInstance().getService()
                            .setRequsetApi(api.rushOrder(item.getOrderId(), "app"))
                            .call(new HttpResponseBodyCall<String>() {
                                @Override
                                public void onSuccessBody(String data) {
                                    // The view is changed directly, then notifyDataSetChanged
                                    // rebinds every row, and convert reapplies the sent text,
                                    // color and background from the flag set here.
                                    T.showShort(mContext, "已经通知鉴定老师");
                                    tvRush.setText("已催促");
                                    tvRush.setBackgroundResource(R.drawable.shape_btn_bg_nor);
                                    item.setIsSend(true);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFailed(HttpException e) {
                                    // A failure only shows a toast; the flag stays false, so the
                                    // user can tap again.
                                    T.showShort(mContext, "催促失败");
                                }
                            });
                }else{
                    T.showShort(mContext, "已经通知鉴定老师\n请勿在24小时内重复点击");
                }
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // navigation() is called without a context here, unlike the urge request which
                // uses mContext for toasts.
                ARouter.getInstance().build("/visitor/kampoOrderDetail")
                        .withString("from", "from_unidentify")
                        .withString("tradeId", item.getOrderId())
                        .navigation();
            }
        });
    }
}
