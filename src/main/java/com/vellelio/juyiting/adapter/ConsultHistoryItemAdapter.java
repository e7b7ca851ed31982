/*
 * Binds a list of image keys to single-image rows, where an empty key collapses its row and any
 * other key is turned into a URL and loaded with Glide, showing a default community drawable until
 * the image arrives.
 */
package com.vellelio.juyiting.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;

import java.util.List;

/**
 * Shows one image per string key, resolving each key through Contain.getImageUrl before loading.
 */
public class ConsultHistoryItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ConsultHistoryItemAdapter(@Nullable List<String> data) {
        super(R.layout.item_status_image, data);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.image);
        // Visibility is set in both branches because recycled rows may still carry an earlier
        // item's state; an empty or null key hides the image.
        if (TextUtils.isEmpty(item)) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(Contain.getImageUrl(mContext, item))
                    .apply(new RequestOptions().placeholder(R.drawable.ic_community_default))
                    .into(image);
        }
    }
}
