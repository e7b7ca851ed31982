/*
 * Binds the user's saved goods, with an optional selection mode. Two flags are shared by every
 * row: one shows or hides the checkbox column, the other records the last select-all choice, and
 * changing either one redraws the whole list. Checkbox taps on select_fl reach the host through
 * the adapter's child click listener.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.CollectionData;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<CollectionData, BaseViewHolder> {
    // 用于管理是否展示单选按钮的状态
    private boolean isSelectShow = false;
    //用于管理是否全选按钮的状态
    private boolean isAllSelect = false;

    public MyCollectionAdapter(@Nullable List<CollectionData> data) {
        super(R.layout.item_my_collection, data);
    }

    /**
     * 全选
     */
    public void isAllSelect(boolean allSelect) {
        // Every loaded item's selected flag is set to the same value, so isAllSelect() reports
        // only this last call and not the items' current mix.
        isAllSelect = allSelect;
        for (CollectionData cartBean : mData) {
            cartBean.setSelected(allSelect);
        }
        notifyDataSetChanged();
    }

    /**
     * This only toggles the checkbox column; each item's selection is kept.
     */
    public void setSelectShow(boolean selectShow) {
        isSelectShow = selectShow;
        notifyDataSetChanged();
    }

    public boolean isSelectShow() {
        return isSelectShow;
    }

    public boolean isAllSelect() {
        return isAllSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectionData item) {
        ImageView select_iv = (ImageView) helper.getView(R.id.select_iv);

        View select_fl = helper.getView(R.id.select_fl);
        select_fl.setVisibility(isSelectShow ? View.VISIBLE : View.GONE);
        // The checkbox image follows each item's own selected flag, not the select-all flag.
        select_iv.setImageResource(item.isSelected() ? R.mipmap.checkbox_select : R.mipmap.checkbox_normal);
        helper.addOnClickListener(R.id.select_fl);

        helper.setText(R.id.shop_goods_name, item.getName());

        helper.setText(R.id.goods_price, item.getPrice() + "");

        // Only the first photo key is used, so getPhotoKeys must hold at least one entry.
        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getPhotoKeys().get(0)), (ImageView) helper.getView(R.id.shop_commodity_icon));

        TextView tvUndercarriage = helper.getView(R.id.goods_undercarriage);
        View bottomLine = helper.getView(R.id.bottom_line);
        // The bottom line is hidden for the last layout position; with 4 items, that is position
        // 3.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        // Sold-out rows swap the price for the sold-out label. INVISIBLE keeps each view's space,
        // so the row layout does not shift.
        if (item.isIsSoldOut()) {
            tvUndercarriage.setVisibility(View.VISIBLE);
            helper.getView(R.id.goods_price).setVisibility(View.INVISIBLE);
        } else {
            tvUndercarriage.setVisibility(View.INVISIBLE);
            helper.getView(R.id.goods_price).setVisibility(View.VISIBLE);
        }
    }
}
