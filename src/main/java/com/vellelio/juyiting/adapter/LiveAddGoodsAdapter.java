/*
 * Shows goods for a live room with the first photo, name and price, plus an optional checkbox and
 * an optional 1-based row number, each fixed by the constructor. The checkbox image follows each
 * item's isIsSelect flag, so selection is changed on the bean and then redrawn by refreshing the
 * adapter.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class LiveAddGoodsAdapter extends BaseQuickAdapter<GoodsDetailModel, BaseViewHolder> {

    private boolean isShowTag; //是否显示选择框
    /**
     * When true, each row shows its 1-based adapter position.
     */
    private boolean isShowNumber;


    public LiveAddGoodsAdapter(@Nullable List<GoodsDetailModel> data, boolean isShowTag, boolean isShowNumber) {
        super(R.layout.item_live_goods_add, data);
        this.isShowTag = isShowTag;
        this.isShowNumber = isShowNumber;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailModel item) {

        // The divider is hidden only on the last row. For 3 items, position 2 hides it.
        helper.setVisible(R.id.bottom_line, helper.getLayoutPosition() == mData.size() - 1 ? false : true);

        TextView tvSelect = helper.getView(R.id.tv_select);
        TextView tvName = helper.getView(R.id.tv_name);
        // Showing the checkbox adds an 18dp right margin to the name; otherwise only the 10dp left
        // margin is applied.
        if (isShowTag) {
            tvSelect.setVisibility(View.VISIBLE);
            tvSelect.setBackgroundResource(item.isIsSelect() ? R.mipmap.checkbox_select : R.mipmap.checkbox_normal);
            RelativeLayout.LayoutParams tvNameParams = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
            tvNameParams.setMargins(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(18), 0);
        } else {
            tvSelect.setVisibility(View.GONE);
            RelativeLayout.LayoutParams tvNameParams = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
            tvNameParams.setMargins(SizeUtils.dp2px(10), 0, 0, 0);
        }
        ImageView ivImage = helper.getView(R.id.iv_image);
        // Loads only the first photo. The image is cleared when the key list is null or empty.
        if (item.getPhotoKeys() != null && item.getPhotoKeys().size() > 0)
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrlPrefix(mContext) + item.getPhotoKeys().get(0), ivImage);
        else
            ivImage.setImageDrawable(null);
        helper.setText(R.id.tv_name, item.getName());
        // The price is prefixed with the fullwidth yuan sign and concatenated as returned.
        helper.setText(R.id.tv_price, "￥" + item.getPrice());

        TextView tvNum = helper.getView(R.id.tv_num);
        if (isShowNumber) {
            tvNum.setVisibility(View.VISIBLE);
            // Adds one so numbering starts at 1.
            tvNum.setText("" + (helper.getAdapterPosition() + 1));
        } else {
            tvNum.setVisibility(View.GONE);
        }
    }
}
