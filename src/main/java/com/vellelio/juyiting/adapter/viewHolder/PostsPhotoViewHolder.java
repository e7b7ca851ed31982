/*
 * Holder for post rows with an image body: it inflates viewstub_imagebody into the row's stub and
 * keeps its community_item_holder_image as a MulImageView.
 */
package com.vellelio.juyiting.adapter.viewHolder;

import android.view.View;
import android.view.ViewStub;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.MulImageView;

public class PostsPhotoViewHolder extends CommunityBaseViewHolder {
    /**
     * 带图片的展示
     */
    public MulImageView mMultiImageView;

    public PostsPhotoViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initSubView(ViewStub viewStub) {
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        // A ViewStub takes its layout only before inflate, so this call must stay first.
        viewStub.setLayoutResource(R.layout.viewstub_imagebody);
        mMultiImageView = viewStub.inflate().findViewById(R.id.community_item_holder_image);
    }
}
