/*
 * Binds the cells of a shop's nested photo strip. Items are plain Objects: String URLs for goods
 * photos, or a drawable resource id for the "more" tile. Glide loads both kinds the same way. A
 * tap routes through ARouter by the item's kind, to the goods detail page or to the shop owner's
 * user centre. The goods id and user id come from the constructor and are shared by every cell.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;

import java.util.List;

/**
 * 所有拍场商铺中的数据
 */

public class ShopListPicItemAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * Set once per adapter, so every photo cell in the strip opens the same goods id, not one per
     * photo.
     */
    private String gooodsId = "";
    private String userId = "";

    public String getGooodsId() {
        return gooodsId;
    }

    public void setGooodsId(String gooodsId) {
        this.gooodsId = gooodsId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ShopListPicItemAdapter(@Nullable List<Object> data, String gooodsId, String userId) {
        super(R.layout.shop_list_item_pic, data);
        this.gooodsId = gooodsId;
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertOperatorItem(helper, item);
    }

    private void convertOperatorItem(BaseViewHolder helper, Object item) {
        // Glide's load accepts an Object, so a String URL and an Integer resource id go through
        // the same call.
        Glide.with(mContext)
                .load(item)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_banner_default)
                        .centerCrop()
                        .dontAnimate()
                )
                .into((ImageView) helper.getView(R.id.shop_list_iv));

        // String items are goods photos; any other item is the "more" button leading to the shop owner
        helper.getView(R.id.shop_list_iv).setOnClickListener(v -> {
            // The listener is set directly on the image on every bind, replacing the previous one.
            // A recycled cell therefore routes by the item it now shows, not the one it showed
            // before.
            if (item instanceof String) {
                ARouter.getInstance()
                        .build("/visitor/goodsDetailNew")
                        .withString("goodsID", gooodsId)
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/visitor/userCenter")
                        .withString("user_id", userId)
                        .navigation(mContext);
            }
        });
    }
}
