/*
 * Binds platform appraisal orders much like AppraiseKampoAdapter, but shows the nickname as-is and
 * has a take-order button. That button opens the same help route. Tapping the row opens the order
 * detail with from_platform.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.MyKampoBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class AppraisePlatformAdapter extends BaseQuickAdapter<MyKampoBean, BaseViewHolder> {

    public AppraisePlatformAdapter(@Nullable List<MyKampoBean> data) {
        super(R.layout.item_appraise_platform, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyKampoBean item) {
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getQuestions());
        helper.setText(R.id.tv_price, "￥" + item.getAmount());
        helper.setText(R.id.tv_time, item.getCreatedAt());
        // The avatar and the first photo are loaded only when present. Otherwise those views are
        // left as they were last bound.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getAvatar()), (ImageView) helper.getView(R.id.iv_user_photo));
        }
        if (item.getPhotos() != null && item.getPhotos().size() > 0) {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getPhotos().get(0)), (ImageView) helper.getView(R.id.iv_image));
        }

        // This uses the same route and tradeId extra as the help button in AppraiseKampoAdapter.
        helper.getView(R.id.tv_get_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/root/appraiser_help_kampo").withString("tradeId", item.getOrderId()).navigation();
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The "from" extra is from_platform here, versus from_expert in
                // AppraiseKampoAdapter.
                ARouter.getInstance().build("/visitor/kampoOrderDetail").withString("from","from_platform").withString("tradeId", item.getOrderId()).navigation();
            }
        });
    }
}
