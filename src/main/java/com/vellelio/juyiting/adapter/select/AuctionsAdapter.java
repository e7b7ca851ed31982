/*
 * Binds auction items into selectable list rows. Each convert call reads the shared fields
 * isShowTag, isShowNumber and selectId to pick the checkbox image, the text margins and the row
 * number, then fills the title, three price texts and the first photo. setSelectId only stores the
 * id, so the checked row changes on screen only when the affected rows are bound again.
 */
package com.vellelio.juyiting.adapter.select;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

/**
 * Function : 选择拍品
 */
public class AuctionsAdapter extends BaseQuickAdapter<SingleAuctionDetailBean, BaseViewHolder> {

    /**
     * Defaults to true: rows show the checkbox and keep an 18dp right margin on the title and
     * price block.
     */
    private boolean isShowTag = true;

    /**
     * Defaults to false, which hides the 1-based row number.
     */
    private boolean isShowNumber = false;

    /**
     * Id of the single checked item; null is allowed and checks nothing, because convert tests for
     * null before calling equals.
     */
    private String selectId = "";

    public void setSelectId(String id) {
        this.selectId = id;
    }

    public String getSelectId() {
        return selectId;
    }

    public AuctionsAdapter(@Nullable List<SingleAuctionDetailBean> data) {
        super(R.layout.item_live_auction_add, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleAuctionDetailBean item) {
        // Hides the divider on the last data row only: with 3 items, the row at layout position 2
        // has none.
        helper.setVisible(R.id.bottom_line, helper.getLayoutPosition() != mData.size() - 1);
        TextView titleTv = helper.getView(R.id.title_tv);
        TextView tvCheckBox = helper.getView(R.id.tv_select);
        LinearLayout moneyLl = helper.getView(R.id.money_ll);
        // Margins are reset in both branches because holders are recycled and would otherwise keep
        // the previous row's LayoutParams.
        if (isShowTag) {
            tvCheckBox.setVisibility(View.VISIBLE);
            tvCheckBox.setBackgroundResource(
                    (selectId != null && selectId.equals(item.getId())) ? R.mipmap.checkbox_select : R.mipmap.checkbox_normal);
            ((RelativeLayout.LayoutParams) titleTv.getLayoutParams()).setMargins(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(18f), 0);
            ((RelativeLayout.LayoutParams) moneyLl.getLayoutParams()).setMargins(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(18f), 0);
        } else {
            tvCheckBox.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) titleTv.getLayoutParams()).setMargins(SizeUtils.dp2px(10f), 0, 0, 0);
            ((RelativeLayout.LayoutParams) moneyLl.getLayoutParams()).setMargins(SizeUtils.dp2px(10f), 0, 0, 0);
        }
        TextView tvNum = helper.getView(R.id.tv_num);
        if (isShowNumber) {
            tvNum.setVisibility(View.VISIBLE);
            // Shows adapter position plus one, so the third row reads 3.
            tvNum.setText((helper.getAdapterPosition() + 1) + "");
        } else {
            tvNum.setVisibility(View.GONE);
        }
        helper.setText(R.id.title_tv, item.getTitle())
                .setText(R.id.doormoney_tv, "\uffe5" + item.getFloorPrice())
                .setText(R.id.ratemoney_tv, "\uffe5" + item.getRaisePriceRange())
                .setText(R.id.marginmoney_tv, "\uffe5" + item.getMarginMoney());
        // Only the first photo key is shown, joined to the image URL prefix. A null or empty list
        // clears the image view.
        if (item.getPhotoKeys() != null && item.getPhotoKeys().size() > 0) {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrlPrefix(mContext) + item.getPhotoKeys().get(0), (ImageView) helper.getView(R.id.auctions_iv));
        } else {
            ((ImageView) helper.getView(R.id.auctions_iv)).setImageDrawable(null);
        }
    }
}
