/*
 * Shows local videos as a grid of square thumbnails, each with its duration. The cell edge is
 * computed once in the constructor from the image picker's item width. Each bind then forces the
 * row height and the Glide request to that size, so every cell stays square.
 */
package com.vellelio.juyiting.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.util.Utils;
import com.lzy.imagepicker.view.SuperCheckBox;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.VideoInfo;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class VideoSelectAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

    private final int mImageSize;
    private Activity                activity;           //依附的 Activity
    private View checkView;
    private SuperCheckBox cbCheck;
    private View mask;
    private ImageView ivThumb;
    private int selecteSize;

    public VideoSelectAdapter( @Nullable List<VideoInfo> data, Activity activity) {
        super(R.layout.item_video_select, data);
        this.activity = activity;
        // The edge length is taken once from the given activity, so cells keep the same size
        // across later binds.
        mImageSize = Utils.getImageItemWidth(activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {
        ImageView ivThumb = (ImageView) helper.getView(R.id.iv_thumb);
        TextView time_tv = (TextView) helper.getView(R.id.time_tv);
        // The item's raw duration value is formatted for display by TimeUtils.longToTime.
        time_tv.setText(TimeUtils.longToTime(item.getDuration()));
        // The width fills the column and the height equals mImageSize, which makes the cell
        // square.
        helper.itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mImageSize));
        // override decodes the image at cell size and centerCrop crops it to fill, so frames of
        // any aspect ratio cover the whole square.
        RequestOptions options = new RequestOptions()
                .override(mImageSize, mImageSize)
                .centerCrop();
        Glide.with(mContext).load(item.getPath()).apply(options).into(ivThumb);
    }
}
