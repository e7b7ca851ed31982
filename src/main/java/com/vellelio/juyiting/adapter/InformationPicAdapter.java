/*
 * Shows one news row's cover pictures, sizing each so three fit across the screen and loading each
 * key through Contain.getImageUrl.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;

import java.util.List;

public class InformationPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Screen width in pixels, read on the first bind and then kept.
     */
    private int widthPixels;

    public InformationPicAdapter(@Nullable List<String> mList) {
        super(R.layout.item_information_pic, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        convertOperatorItem(helper, item);
    }

    private void convertOperatorItem(BaseViewHolder helper, String item) {
       if (widthPixels == 0) {
           widthPixels = mContext.getResources().getDisplayMetrics().widthPixels;
       }

        ImageView mImageView = helper.getView(R.id.list_iv);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
        layoutParams.height = SizeUtils.dp2px(90);
        // The screen width minus 11dp on each side and two 5dp gaps, split three ways and rounded;
        // at 1080px and 3px per dp, (1080 − 66 − 30) / 3 = 328.
        layoutParams.width =(int) ((widthPixels - SizeUtils.dp2px(11) * 2 - 2 * SizeUtils.dp2px(5)) / 3.0f + 0.5f);
        // The 5dp right margin is the gap allowed for in the width above.
        layoutParams.setMargins(0,0,SizeUtils.dp2px(5),0);

        Glide.with(mContext).load(Contain.getImageUrl(mContext, item))
                .apply(new RequestOptions().placeholder(R.drawable.ic_banner_default).centerCrop().dontAnimate())
                .into(mImageView);

    }
}
