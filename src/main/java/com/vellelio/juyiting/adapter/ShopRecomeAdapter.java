/*
 * Shows each recommended shop's name and avatar from HomeStore.HomeStoreBean in shop_recome_item,
 * and tapping a row opens that shop owner's visitor user center.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.HomeStore;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class ShopRecomeAdapter extends BaseQuickAdapter<HomeStore.HomeStoreBean, BaseViewHolder> {
    public ShopRecomeAdapter(@Nullable List<HomeStore.HomeStoreBean> data) {
        super(R.layout.shop_recome_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeStore.HomeStoreBean item) {
        convertOperatorItem(helper, item);
    }

    private void convertOperatorItem(BaseViewHolder helper, HomeStore.HomeStoreBean item) {
        helper.setText(R.id.operator_name, item.getmShopName());

        // The avatar key is resolved to a full URL through Contain.getImageUrl before loading.
        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getmAvatarKey()),
                ((ImageView) helper.getView(R.id.operator_iv)));
        // The listener is attached to the whole operator_rl row and passes the owner's user id as
        // "user_id".
        helper.getView(R.id.operator_rl).setOnClickListener(v -> ARouter.getInstance()
                .build("/visitor/userCenter")
                .withString("user_id",item.getmUserId())
                .navigation(mContext));
    }
}
