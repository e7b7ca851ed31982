/*
 * Binds one message row: the sender's nickname, the message text, the creation time converted from
 * a UTC string by TimeUtils, and the sender's avatar.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.pojo.MessageBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageAdapter(@Nullable List<MessageBean> data) {
        super(R.layout.item_my_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // A null sender leaves the name blank here.
        helper.setText(R.id.message_name, item.getSender() != null ? item.getSender().getNickname() : "");
        helper.setText(R.id.message_content, item.getContent());
        helper.setText(R.id.message_date, TimeUtils.UTCStringtODefaultString(item.getCreatedAt()));
        ImageView iv = helper.getView(R.id.message_iv);
        if (item.getSender() != null) {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getSender().getAvatar()), iv);
        } else {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, ""), iv);
        }
    }
}
