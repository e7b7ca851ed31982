/*
 * Binds each second-level category child to a row that shows only its name, with no selection
 * state or click handling.
 */
package com.vellelio.juyiting.adapter.communityClass;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.CommunityClass;

import java.util.List;

/**
 * 二级列表适配器
 */

public class SecondListAdapter extends BaseQuickAdapter<CommunityClass.DataBean.ChildrenBean,BaseViewHolder> {

    public SecondListAdapter(@Nullable List<CommunityClass.DataBean.ChildrenBean> data) {
        super(R.layout.class_second_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityClass.DataBean.ChildrenBean item) {
        // Rows are recycled, so the name is set again on every bind.
        TextView title=helper.getView(R.id.class_name);
        title.setText(item.getName());


    }
}
