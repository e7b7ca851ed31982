/*
 * Pairs each PostDetailBean with the post_comment_item layout through BaseQuickAdapter's
 * single-layout constructor; its convert writes no item data into the row.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.PostDetailBean;

import java.util.List;

public class AuctionDetailAdapter extends BaseQuickAdapter<PostDetailBean, BaseViewHolder> {
    public AuctionDetailAdapter(@Nullable List<PostDetailBean> data) {
        super(R.layout.post_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostDetailBean item) {

    }
}
