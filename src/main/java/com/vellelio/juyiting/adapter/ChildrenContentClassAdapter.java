/*
 * Shows each sub-category as a name and an icon, loading the icon with Glide from the URL that
 * Contain.getImageUrl builds from its icon key. It is the inner grid adapter of
 * ChildrenClassAdapter's child rows, which attach its click handling.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.ChildrenClass;

import java.util.List;

public class ChildrenContentClassAdapter extends BaseQuickAdapter<ChildrenClass, BaseViewHolder> {
    public ChildrenContentClassAdapter(@Nullable List<ChildrenClass> data) {
        super(R.layout.class_children_content_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildrenClass item) {
        TextView tvClassName = helper.getView(R.id.class_name);
        ImageView ivClass = helper.getView(R.id.iv_class);
        tvClassName.setText(item.getName());
        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getIconKey()))
                .into(ivClass);
    }
}
