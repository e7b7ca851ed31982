/*
 * Binds system messages: every row gets the title, the content and a creation time formatted by
 * TimeUtils, then the message flag picks one of three sections to show. Flags 10 to 12 show the
 * refusal section, 13 and 14 the won-goods section, and any other flag the default section with an
 * optional cover image. Each branch sets the visibility of all three sections, since recycled rows
 * keep the previous message's state.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.SystemMessage;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessage.DataBean, BaseViewHolder> {

    public SystemMessageAdapter(@Nullable List<SystemMessage.DataBean> data) {
        super(R.layout.item_system_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessage.DataBean item) {
        helper
                .setText(R.id.title_tv, item.getTitle())
                .setText(R.id.content_tv, item.getContent())
                .setText(R.id.time_tv, TimeUtils.UTCStringtODefaultString(item.getCreatedAt()));

        ImageView imageIv = helper.getView(R.id.image_iv);
        View unReadPoint = helper.getView(R.id.unread_point);
        View line = helper.getView(R.id.bottom_line);

        LinearLayout refuseLl = helper.getView(R.id.refuse_ll);
        LinearLayout goods_ll = helper.getView(R.id.goods_ll);
        LinearLayout before_ll = helper.getView(R.id.before_ll);

        TextView edit_tv = helper.getView(R.id.edit_tv);
        TextView reason_tv = helper.getView(R.id.reason_tv);

        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_goods_price = helper.getView(R.id.tv_goods_price);
        TextView btn_right = helper.getView(R.id.btn_right);

        ImageView iv_goods_image = helper.getView(R.id.iv_goods_image);


        switch (item.getFlag()) {
            case 10:
            case 11:
            case 12:
                before_ll.setVisibility(View.GONE);
                refuseLl.setVisibility(View.VISIBLE);
                goods_ll.setVisibility(View.GONE);
                reason_tv.setText(item.getContent());
                // Flag 12 gets a view prompt and flags 10 and 11 a re-edit prompt; the reason text
                // repeats the message content.
                edit_tv.setText(item.getFlag() == 12 ? "点击查看" : "点击重新编辑>>");
                break;
            case 13:
            case 14:
                before_ll.setVisibility(View.GONE);
                refuseLl.setVisibility(View.GONE);
                goods_ll.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getCoverKey())) {
                    Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getCoverKey())).into(iv_goods_image);
                }
                // Flags 13 and 14 need flag data; a null value throws NullPointerException on the
                // next line.
                SystemMessage.DataBean.FlagData flagData = item.getFlagData();
                tv_goods_name.setText(flagData.getAuctionGoodsName());
                tv_goods_price.setText("中拍价￥" + flagData.getLastBid());
                // Flag 13 labels the button for paying and flag 14 for viewing; the click itself
                // is not handled in this adapter.
                btn_right.setText(item.getFlag() == 13 ? "付款" : "查看");

                break;
            default:
                before_ll.setVisibility(View.VISIBLE);
                refuseLl.setVisibility(View.GONE);
                goods_ll.setVisibility(View.GONE);
                // With no cover key the image is hidden and Glide is skipped, so an empty key
                // never reaches Contain.getImageUrl.
                imageIv.setVisibility(TextUtils.isEmpty(item.getCoverKey()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(item.getCoverKey())) {
                    Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getCoverKey())).into(imageIv);
                }
                break;
        }

        // The unread dot follows isNew on every bind.
        unReadPoint.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
        // The bottom line shows only on the last row, e.g. at position 4 of 5 messages; every
        // other row hides it.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }

    }
}
