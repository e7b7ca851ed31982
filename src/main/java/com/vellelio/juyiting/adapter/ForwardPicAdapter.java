/*
 * Shows at most four images from a list of keys, marking the fourth tile with the total count when
 * there are more.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class ForwardPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ForwardPicAdapter(@Nullable List<String> data) {
        super(R.layout.item_forward_pic, data);
    }

    @Override
    public int getItemCount() {
        // Caps the rows at four while mData keeps every key; for example, seven keys give four
        // rows.
        if (mData == null) {
            return 0;
        } else if (mData.size() > 4) {
            return 4;
        } else {
            return mData.size();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        String url = Contain.getImageUrl(mContext, item);
        ImageLoaderManager.loadImage(mContext, url, (ImageView) helper.getView(R.id.iv_photo));
        // Position 3 is the last visible tile: with seven keys it reads 共7张, and with four or
        // fewer keys the label stays hidden.
        if (helper.getLayoutPosition() == 3 && mData.size() > 4) {
            helper.setText(R.id.tv_num, "共" + getData().size() + "张").setVisible(R.id.tv_num, true);
        } else {
            helper.setVisible(R.id.tv_num, false);
        }
    }
}
