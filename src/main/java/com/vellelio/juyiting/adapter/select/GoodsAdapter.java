/*
 * Binds fixed-price goods into selectable list rows in the same way as the auction picker: convert
 * reads isShowTag, isShowNumber and selectId for the checkbox, name margins and row number, then
 * fills the name, price and first photo. Selection compares selectId with getGoosdId. setSelectId
 * only stores the id, so rows update only when they are bound again.
 */
package com.vellelio.juyiting.adapter.select;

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
import com.vellelio.juyiting.bean.live.GoodsArrayBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

/**
 * Function : 选择一口价商品
 */
public class GoodsAdapter extends BaseQuickAdapter<GoodsArrayBean, BaseViewHolder> {

    private boolean isShowTag = true;

    private boolean isShowNumber = false;

    /**
     * Id of the one checked goods item; null checks nothing because convert guards against it.
     */
    private String selectId = "";

    public void setSelectId(String id) {
        this.selectId = id;
    }

    public String getSelectId() {
        return selectId;
    }

    public GoodsAdapter(@Nullable List<GoodsArrayBean> data) {
        super(R.layout.item_live_goods_add, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsArrayBean item) {

        // The divider is hidden only on the row whose layout position is the last data index.
        helper.setVisible(R.id.bottom_line, helper.getLayoutPosition() != mData.size() - 1);
        TextView tvCheckBox = helper.getView(R.id.tv_select);
        TextView tvName = helper.getView(R.id.tv_name);
        // Both branches set the name margins because a recycled holder keeps the LayoutParams from
        // its last row: 18dp on the right with the checkbox, 0 without it.
        if (isShowTag) {
            tvCheckBox.setVisibility(View.VISIBLE);
            tvCheckBox.setBackgroundResource(
                    (selectId != null && selectId.equals(item.getGoosdId())) ? R.mipmap.checkbox_select : R.mipmap.checkbox_normal);

            ((RelativeLayout.LayoutParams) tvName.getLayoutParams()).setMargins(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(18f), 0);
        } else {
            tvCheckBox.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) tvName.getLayoutParams()).setMargins(SizeUtils.dp2px(10f), 0, 0, 0);
        }

        ImageView ivImage = helper.getView(R.id.iv_image);
        // Only the first photo key is loaded. A null or empty list clears the image view.
        if (item.getPhotoKeys() != null && item.getPhotoKeys().size() > 0) {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrlPrefix(mContext) + item.getPhotoKeys().get(0), ivImage);
        } else {
            ivImage.setImageDrawable(null);
        }
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_price, "\uffe5" + item.getPrice());

        TextView tvNum = helper.getView(R.id.tv_num);
        if (isShowNumber) {
            tvNum.setVisibility(View.VISIBLE);
            // The number is 1-based: the first row shows 1.
            tvNum.setText((helper.getAdapterPosition() + 1) + "");
        } else {
            tvNum.setVisibility(View.GONE);
        }
    }
}
