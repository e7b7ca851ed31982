/*
 * Renders activity messages as list rows, one item_activity_message layout per
 * ActivityMessage.ObjectsBean. convert runs on every bind, recycled rows included, and fills the
 * cover, title, description and creation time from that row's item.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.ActivityMessage;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class ActivityMessageAdapter extends BaseQuickAdapter<ActivityMessage.ObjectsBean, BaseViewHolder> {

    public ActivityMessageAdapter(@Nullable List<ActivityMessage.ObjectsBean> data) {
        super(R.layout.item_activity_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityMessage.ObjectsBean item) {
        // Views are fetched from the holder on each bind, and every one is set below, so nothing
        // from a recycled row's previous item stays visible.
        ImageView activityCover = helper.getView(R.id.activity_cover);
        TextView activityTitle = helper.getView(R.id.activity_title);
        TextView activityDescription = helper.getView(R.id.activity_description);
        TextView timeTv = helper.getView(R.id.time_tv);

        // The creation time is shown in the form TimeUtils.UTCStringtODefaultString returns for
        // the item's createdAt string.
        timeTv.setText(TimeUtils.UTCStringtODefaultString(item.getCreatedAt()));
        // With an empty cover key a null model is loaded, so a recycled row drops the image it
        // showed before.
        if (!TextUtils.isEmpty(item.getCoverKey()))
            Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getCoverKey())).into(activityCover);
        else
            Glide.with(mContext).load((String) null).into(activityCover);
        activityTitle.setText(item.getTitle());
        activityDescription.setText(item.getContent());
    }
}
