/*
 * Lists the goods shown with a video, each row with a price, a name and a small icon loaded from
 * the item's first photo.
 */
package com.vellelio.juyiting.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.pojo.GoodsBean;

import java.util.List;

public class VideoShopListAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public VideoShopListAdapter(@Nullable List<GoodsBean> data) {
        super(R.layout.video_shop_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        // The yuan sign is placed in front of the price value exactly as the item returns it.
        helper
                .setText(R.id.video_shop_list_item_price, "￥" + item.getPrice())
                .setText(R.id.video_shop_list_item_name, item.getName());
        // Loads the icon at 48dp square and bypasses Picasso's memory cache for both reading and
        // writing. RGB_565 decoding uses two bytes per pixel instead of four. The photo list needs
        // at least one entry, because get(0) throws on an empty list.
        Picasso.with(mContext)
                .load(item.getPhotos().get(0))
                .resize(SizeUtils.dp2px(48), SizeUtils.dp2px(48))
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .config(Bitmap.Config.RGB_565)
                .into((ImageView) helper.getView(R.id.video_shop_list_item_icon));
    }
}
