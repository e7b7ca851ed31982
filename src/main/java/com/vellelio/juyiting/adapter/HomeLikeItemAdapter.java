/*
 * Binds each liked good into a grid cell: its name, a price label, an image, and a tap that opens
 * the goods detail route with the good's id.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.HomeLike;

import java.util.List;

public class HomeLikeItemAdapter extends BaseMultiItemQuickAdapter<HomeLike.HomeLikeBean, BaseViewHolder> {
    public static final int TYPE_Like_ITEM = 0;

    public HomeLikeItemAdapter(@Nullable List<HomeLike.HomeLikeBean> data) {
        super(data);
        addItemType(TYPE_Like_ITEM, R.layout.home_like_item_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLike.HomeLikeBean item) {
        convertOperatorItem(helper, item);
    }

    private void convertOperatorItem(BaseViewHolder helper, HomeLike.HomeLikeBean item) {
        String imageUrl = Contain.getImageUrlPrefix(this.mContext);
        helper.setText(R.id.like_des, item.getmName());
        // The price is shown after a yuan sign and a space, so 120 gives "￥ 120".
        helper.setText(R.id.like_price, "￥ " + item.getmPrice());
        // The image URL is the prefix from Contain plus the first photo key, so every bean needs
        // at least one key; an empty list throws IndexOutOfBoundsException here.
        Glide.with(mContext).load(imageUrl + item.getmPhotoKeys().get(0)).into((ImageView) helper.getView(R.id.like_iv));
        helper.getView(R.id.like_ll).setOnClickListener(v -> ARouter.getInstance().build("/visitor/goodsDetailNew").withString("goodsID", item.getmGoosdId()).navigation());
    }

}
