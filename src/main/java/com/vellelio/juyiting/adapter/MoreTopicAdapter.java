/*
 * Binds topic rows: the title wrapped in '#', the description, the follower, read and discussion
 * counts with their Chinese suffixes, and a cover image loaded from the topic's cover key.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.TopicsData;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class MoreTopicAdapter extends BaseQuickAdapter<TopicsData.DataBean, BaseViewHolder> {
    public MoreTopicAdapter(@Nullable List<TopicsData.DataBean> data) {
        super(R.layout.item_more_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicsData.DataBean item) {
        // Each setText call returns the holder, which lets the calls chain. A title of "瓷器" shows
        // "#瓷器#", and 12 attentions show "12人关注".
        helper.setText(R.id.tv_topic, "#" + item.getTitle() + "#").setText(R.id.tv_content, item.getDescription())
                .setText(R.id.tv_attention, item.getAttentionNum() + "人关注").setText(R.id.tv_pv, item.getPv() + "次阅读")
                .setText(R.id.tv_discuss, item.getPostNum() + "条讨论");


        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getCoverKey()), (ImageView) helper.getView(R.id.iv_topic));
    }
}
