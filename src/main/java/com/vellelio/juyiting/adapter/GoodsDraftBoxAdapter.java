/*
 * Shows draft goods as rows with the first photo, the name and the creation time. The delete and
 * shelf buttons are reported as child clicks for the hosting screen to handle.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.GoodsDraftBoxData;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class GoodsDraftBoxAdapter extends BaseQuickAdapter<GoodsDraftBoxData, BaseViewHolder> {

    public GoodsDraftBoxAdapter(@Nullable List<GoodsDraftBoxData> data) {
        super(R.layout.item_draftbox_auctionmanager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDraftBoxData item) {

        // The image is cleared when there are no photos, so a recycled row does not keep another
        // draft's picture.
        if (item.getPhotoKeys() != null && item.getPhotoKeys().size() > 0) {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getPhotoKeys().get(0)),
                    (ImageView) helper.getView(R.id.item_draftbox_iv));
        } else {
            ((ImageView) helper.getView(R.id.item_draftbox_iv)).setImageDrawable(null);
        }

        helper.setText(R.id.item_draftbox_title, item.getName());
        // The creation time is reformatted by TimeUtils before it is displayed.
        helper.setText(R.id.item_draftbox_time, "创建时间:" + TimeUtils.UTCStringtODefaultString(item.getCreatedAt()));

        // Registered child views report taps through the adapter's item-child click listener along
        // with the row position.
        helper.addOnClickListener(R.id.item_draftbox_delete);
        helper.addOnClickListener(R.id.item_draftbox_shelf);
    }
}
