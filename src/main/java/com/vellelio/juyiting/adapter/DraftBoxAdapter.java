/*
 * Shows each saved draft with its first photo, its title and its creation time formatted from the
 * stored UTC string.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.DraftBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class DraftBoxAdapter extends BaseQuickAdapter<DraftBean, BaseViewHolder> {

    public DraftBoxAdapter(@Nullable List<DraftBean> data) {
        super(R.layout.item_draftbox, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DraftBean item) {
        // Only the first photo key is used, so every draft must carry at least one; an empty key
        // list makes get(0) throw.
        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getPhotoKeys().get(0)), helper.getView(R.id.item_draftbox_iv));
        helper.setText(R.id.item_draftbox_title, item.getTitle());
        helper.setText(R.id.item_draftbox_time, "创建时间:" + TimeUtils.UTCStringtODefaultString(item.getCreatedAt()));
    }
}
