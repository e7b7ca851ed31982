/*
 * Binds share targets as a name and an icon. The type chosen at construction sets the text colour
 * for every cell: text_333333 for 0, the default when the one-argument constructor is used, and
 * app_white for any other value.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.share.ShareItem;

import java.util.List;

/**
 * 分享适配器
 */

public class ShareAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {
    /**
     * There is no setter, so each adapter keeps its text colour for life.
     */
    private int type = 0;

    public ShareAdapter(@Nullable List<ShareItem> data) {
        super(R.layout.share_item, data);
    }

    public ShareAdapter(@Nullable List<ShareItem> data, int type) {
        super(R.layout.share_item, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareItem item) {
        // The holder's setters return the holder, so text, colour and icon are set in one chain.
        helper.setText(R.id.share_item_text, item.getName())
                .setTextColor(R.id.share_item_text, ContextCompat.getColor(mContext, type == 0 ? R.color.text_333333 : R.color.app_white))
                .setImageResource(R.id.share_item_icon, item.getDrawableId());
    }
}
