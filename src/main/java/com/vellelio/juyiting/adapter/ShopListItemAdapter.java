/*
 * Binds one row per shop, with its name, view count, round avatar and a horizontal strip of up to
 * five photo cells. When the shop has five or more photo keys, a sixth "more" cell is added. Each
 * bind builds a fresh ShopListPicItemAdapter and layout manager for the nested RecyclerView inside
 * the row. It hands that adapter the shop's goods id and user id, which decide where a cell tap
 * leads.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.ShopStore;
import com.vellelio.juyiting.view.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 商铺
 */

public class ShopListItemAdapter extends BaseQuickAdapter<ShopStore.HomeStoreBean, BaseViewHolder> {
    private RecyclerView.RecycledViewPool viewPool;

    public ShopListItemAdapter(@Nullable List<ShopStore.HomeStoreBean> data) {
        super(R.layout.shop_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopStore.HomeStoreBean item) {
        convertOperatorItem(helper, item);
    }

    private int pv;

    private void convertOperatorItem(BaseViewHolder helper, ShopStore.HomeStoreBean item) {
        // Fetched once per bind and used only for avatar keys that are not already full addresses.
        String imagePrefix = Contain.getImageUrlPrefix(mContext);
        helper.setText(R.id.store_name, item.getmShopName());
        pv = item.getmPv();
        // The empty-string concatenation turns the int into text; passing a bare int to setText
        // would be treated as a string resource id.
        helper.setText(R.id.store_num, "" + pv);
        String avater = item.getmAvatarKey();
        // Keys containing "http" are used as they are. Any other key, such as "a.jpg", becomes the
        // prefix followed by "a.jpg".
        if (!avater.contains("http")) {
            avater = imagePrefix + avater;
        }

        // The avatar is cropped to a circle, and the launcher icon shows until it loads.
        Glide.with(mContext)
                .load(avater)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .transform(new GlideCircleTransform(mContext))
                )
                .into((ImageView) helper.getView(R.id.store_iv));

        helper.addOnClickListener(R.id.store_ll);
        // The loop stops once five URLs are collected. Exactly five then adds the
        // store_button_more drawable id, so a shop with 5 or 12 keys gets 6 cells, while one with
        // 3 keys gets 3 cells and no more tile. The list mixes String URLs with an Integer, hence
        // Object.
        ArrayList<Object> photoList = new ArrayList<>(10);
        for (String item2 : item.getmPhotoKeys()) {
            if (photoList.size() >= 5) {
                break;
            }
            photoList.add(Contain.getImageUrl(mContext, item2));
        }
        if (photoList.size() == 5) {
            photoList.add(R.drawable.store_button_more);
        }

        // A new inner adapter is built for every bind, so the strip always reflects this row's
        // shop and ids.
        ShopListPicItemAdapter shopListPicAdapter = new ShopListPicItemAdapter(photoList,item.getmGoodsId(),item.getmUserId());
        RecyclerView shoprv = helper.getView(R.id.shop_pic_recyclerview);
        // A layout manager can belong to only one RecyclerView, so a new one is made each bind
        // rather than shared.
        LinearLayoutManager layoutManager = new LinearLayoutManager(APP.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shoprv.setLayoutManager(layoutManager);
        shoprv.setAdapter(shopListPicAdapter);
    }
}
