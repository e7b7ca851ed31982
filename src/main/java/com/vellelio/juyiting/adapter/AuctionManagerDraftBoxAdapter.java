/*
 * Binds one draft auction item. Its first photo is loaded through ImageLoaderManager, its title is
 * set, and its creation time is formatted by TimeUtils after the prefix 创建时间:. The delete and
 * shelf views are registered as child clicks, so the host screen decides what they do. Each draft
 * must have at least one photo key.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.DraftBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class AuctionManagerDraftBoxAdapter extends BaseQuickAdapter<DraftBean, BaseViewHolder> {

    public AuctionManagerDraftBoxAdapter(@Nullable List<DraftBean> data) {
        super(R.layout.item_draftbox_auctionmanager, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, DraftBean item) {
        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getPhotoKeys().get(0)), (ImageView) helper.getView(R.id.item_draftbox_iv));
        helper.setText(R.id.item_draftbox_title, item.getTitle());
        helper.setText(R.id.item_draftbox_time, "创建时间:" + TimeUtils.UTCStringtODefaultString(item.getCreatedAt()));
        helper.addOnClickListener(R.id.item_draftbox_delete);
        helper.addOnClickListener(R.id.item_draftbox_shelf);
    }
}
