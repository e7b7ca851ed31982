/*
 * Lists goods for single selection. The adapter remembers one selected position, draws a checked
 * box on that row, and returns the matching bean through getSelectedData.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;

import java.util.List;

public class GoodsSelectAdapter extends BaseQuickAdapter<GoodsArrayBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected.
     */
    private int selectPosition = -1;

    public GoodsSelectAdapter(@Nullable List<GoodsArrayBean> data) {
        super(R.layout.item_goods_select, data);
    }

    public GoodsArrayBean getSelectedData() {
        // Returns null when nothing is selected or there is no data.
        return selectPosition == -1 || mData == null || mData.isEmpty() ? null : mData.get(selectPosition);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh redraws both the previously selected row and the newly selected row.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsArrayBean item) {
        helper.setText(R.id.name_tv, item.getName());
        // A price range is shown only when the min and max prices differ; for example min 10 and
        // max 25 give "￥10－￥25", and equal prices give "￥10".
        helper.setText(R.id.price_tv, "￥" + item.getMinPrice() + (item.getMinPrice().equals(item.getMaxPrice()) ? "" : "－￥" + item.getMaxPrice()));

        if (item.getPhotoKeys() != null && item.getPhotoKeys().size() > 0) {
            Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getPhotoKeys().get(0))).into((ImageView) helper.getView(R.id.goods_iv));
        } else {
            // Clearing the Glide target cancels an earlier load and empties a recycled row's
            // image.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.goods_iv));
        }

        ((ImageView) helper.getView(R.id.select_iv)).setImageResource(helper.getLayoutPosition() == selectPosition ? R.mipmap.checkbox_select : R.mipmap.checkbox_normal);
    }
}
