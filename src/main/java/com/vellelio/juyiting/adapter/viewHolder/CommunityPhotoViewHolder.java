/*
 * Holder for community rows with an image body: it sets viewstub_imgbody on the row's stub,
 * inflates it and keeps its community_item_holder_image as a MultitypeImageView.
 */
package com.vellelio.juyiting.adapter.viewHolder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.ForwardImageView;
import com.vellelio.juyiting.widget.MultitypeImageView;

public class CommunityPhotoViewHolder extends CommunityBaseViewHolder {
    /**
     * 带图片的展示
     */
    public MultitypeImageView mMultiImageView;
    /**
     * 转发的内容
     */
    public ForwardImageView forwardImageView;
    public ImageView forwardVideoPlay;
    public ImageView forwardVideoView;

    public CommunityPhotoViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initSubView(ViewStub viewStub) {
        // getView returns null when the row layout lacks the stub, so this fails at construction
        // time rather than at inflate.
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        viewStub.setLayoutResource(R.layout.viewstub_imgbody);
        mMultiImageView = viewStub.inflate().findViewById(R.id.community_item_holder_image);
    }
}
