/*
 * Shows auction lots for a live room, with title, floor price, raise range, margin and first photo
 * per row. An optional checkbox and an optional 1-based row number are each switched on or off
 * once, in the constructor. The checkbox image comes from each item's isIsSelect, so callers
 * toggle that flag on the bean and refresh the adapter to update it.
 */
package com.vellelio.juyiting.adapter;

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
import com.vellelio.juyiting.api.UserCenterAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class LiveAddAuctionsAdapter extends BaseQuickAdapter<SingleAuctionDetailBean, BaseViewHolder> {

    private boolean isShowTag; //是否显示选择框
    /**
     * When true, each row shows its 1-based adapter position.
     */
    private boolean isShowNumber;

    private UserCenterAPI API;


    public LiveAddAuctionsAdapter(@Nullable List<SingleAuctionDetailBean> data, boolean isShowTag, boolean isShowNumber) {
        super(R.layout.item_live_auction_add, data);
        this.isShowTag = isShowTag;
        this.isShowNumber = isShowNumber;
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleAuctionDetailBean item) {

        // Hides the divider only on the last row. With 5 items, the row at position 4 hides it and
        // rows 0–3 show it.
        helper.setVisible(R.id.bottom_line, helper.getLayoutPosition() == mData.size() - 1 ? false : true);//底部线

        TextView titleTv = helper.getView(R.id.title_tv); //标题
        TextView tvSelect = helper.getView(R.id.tv_select);
        LinearLayout moneyLl = helper.getView(R.id.money_ll);//价格布局

        // With the checkbox shown, the title and price block get an 18dp right margin as well as
        // the 10dp left one. Without it, the right margin is 0.
        if (isShowTag) {
            tvSelect.setVisibility(View.VISIBLE);
            tvSelect.setBackgroundResource(item.isIsSelect() ? R.mipmap.checkbox_select : R.mipmap.checkbox_normal);
            RelativeLayout.LayoutParams tilteTvParams = (RelativeLayout.LayoutParams) titleTv.getLayoutParams();
            tilteTvParams.setMargins(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(18), 0);
            RelativeLayout.LayoutParams moneyLlParams = (RelativeLayout.LayoutParams) moneyLl.getLayoutParams();
            moneyLlParams.setMargins(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(18), 0);
        } else {
            tvSelect.setVisibility(View.GONE);
            RelativeLayout.LayoutParams tilteTvParams = (RelativeLayout.LayoutParams) titleTv.getLayoutParams();
            tilteTvParams.setMargins(SizeUtils.dp2px(10), 0, 0, 0);

            RelativeLayout.LayoutParams moneyLlParams = (RelativeLayout.LayoutParams) moneyLl.getLayoutParams();
            moneyLlParams.setMargins(SizeUtils.dp2px(10), 0, 0, 0);
        }
        TextView tvNum = helper.getView(R.id.tv_num);
        if (isShowNumber) {
            tvNum.setVisibility(View.VISIBLE);
            // Adds one so the first row reads 1.
            tvNum.setText("" + (helper.getAdapterPosition() + 1));
        } else {
            tvNum.setVisibility(View.GONE);
        }
        // Each amount is prefixed with the fullwidth yuan sign and concatenated as returned by the
        // bean.
        helper.setText(R.id.title_tv, item.getTitle())
                .setText(R.id.doormoney_tv, "￥" + item.getFloorPrice())
                .setText(R.id.ratemoney_tv, "￥" + item.getRaisePriceRange())
                .setText(R.id.marginmoney_tv, "￥" + item.getMarginMoney());
        List<String> photos = item.getPhotoKeys();
        // Only the first photo key is used, appended to the image URL prefix.
        if (photos != null && photos.size() > 0)
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrlPrefix(mContext) + photos.get(0), (ImageView) helper.getView(R.id.auctions_iv));
    }
}
