/*
 * Shows appraisal detail images and, on tap, opens the image preview with the whole list and the
 * tapped index.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

public class KampoDetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The same list given to the constructor; it is cast to ArrayList when passed to the preview,
     * so it must be one.
     */
    private List<String> data;

    public KampoDetailImageAdapter(@Nullable List<String> mList) {
        super(R.layout.item_kampo_detail_image, mList);
        this.data = mList;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item),
                (ImageView) helper.getView(R.id.image));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/visitor/imagePreview")
                        .withStringArrayList("images", (ArrayList<String>) data)
                        .withInt("image_index", helper.getLayoutPosition())
                        .navigation(mContext);
            }
        });
    }
}
