/*
 * Holder for community rows with a video body: it inflates viewstub_video_body into the row's stub
 * and keeps its community_item_holder_image view.
 */
package com.vellelio.juyiting.adapter.viewHolder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.vellelio.juyiting.R;

public class CommunityVideoViewHolder extends CommunityBaseViewHolder {
    /**
     * 带图片的展示
     */
    public ImageView mMultiImageView;
    public ImageView forwardVideoPlay;
    public ImageView forwardVideoView;

    public CommunityVideoViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initSubView(ViewStub viewStub) {
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        viewStub.setLayoutResource(R.layout.viewstub_video_body);
        // This is the same view id used by the photo holders, but here it is typed only as
        // ImageView.
        mMultiImageView = viewStub.inflate().findViewById(R.id.community_item_holder_image);
    }
}
