/*
 * Binds one row per shop found by a search: its name, a line with fan and goods counts, and an
 * avatar, with a divider under every row except the last.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.HomeShopSearch;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

/**
 * @explain 搜索商铺的适配器
 */
public class MallShopAdapter extends BaseQuickAdapter<HomeShopSearch.HomeShopSearchBean, BaseViewHolder> {

    public MallShopAdapter(@Nullable List<HomeShopSearch.HomeShopSearchBean> data) {
        super(R.layout.item_mall_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeShopSearch.HomeShopSearchBean item) {
        // The divider is hidden only when the holder's adapter position equals the last index of
        // mData; with 3 shops, position 2 hides it.
        helper.getView(R.id.view_line).setVisibility(helper.getAdapterPosition() == mData.size() - 1 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_name, item.getShopName());
        helper.setText(R.id.tv_info, "粉丝：" + item.getFansNum() + "   商品：" + item.getGoodsNum());
        // With no avatar key the image is cleared, so a recycled row does not keep another shop's
        // picture.
        if (!TextUtils.isEmpty(item.getAvatarKey())) {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getAvatarKey()), (ImageView) helper.getView(R.id.iv_avatar));
        } else {
            ((ImageView) helper.getView(R.id.iv_avatar)).setImageDrawable(null);
        }
    }
}
