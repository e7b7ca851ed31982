/*
 * Binds a grid of goods photos for a shop list. Each cell shows the goods' first photo key,
 * resolved through Contain, centre-cropped, with a default banner placeholder and no animation.
 * The image is registered as a child click. The adapter also stores paging state (loadMore,
 * lastId) that convert never reads; the caller sets and reads it to decide whether to request
 * another page and where it starts.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.HomeStore;

import java.util.List;

/**
 * 所有拍场商铺
 */

public class ShopListPicAdapter extends BaseQuickAdapter<HomeStore.HomeStoreBean.GoodsBean, BaseViewHolder> {
    /**
     * Starts true and is only changed by setLoadMore, so the adapter reports it can load more
     * until the caller says otherwise.
     */
    private boolean loadMore = true;
    private String lastId = "";

    public ShopListPicAdapter( @Nullable List<HomeStore.HomeStoreBean.GoodsBean> data) {
        super(R.layout.home_store_item_pic, data);
    }

    public boolean canLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public String getLastId() {
        return lastId;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeStore.HomeStoreBean.GoodsBean item) {
        // Only the first photo key of each goods item is shown.
        String imgKey = Contain.getImageUrl(mContext, item.getmPhotoKeys().get(0));
        // dontAnimate shows the loaded image at once, without Glide's transition, in cells that
        // are recycled while scrolling.
        Glide.with(mContext)
                .load(imgKey)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_banner_default)
                        .centerCrop()
                        .dontAnimate()
                )
                .into((ImageView) helper.getView(R.id.shop_list_iv));

        helper.addOnClickListener(R.id.shop_list_iv);
    }
}
