/*
 * Shows a chat message whose attachment describes a production as a card with an image, a title, a
 * description and a price, and opens the art detail route with the production id when tapped.
 * inflateContentView finds the views once, and bindContentView refills them from the attachment on
 * every bind.
 */
package com.vellelio.juyiting.im.viewholder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.business.session.extension.LinkProductionAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.vellelio.juyiting.R;

/**
 * 自定义消息处理
 * 作品消息
 */
public class MsgViewHolderProductionLink extends MsgViewHolderBase {

    private ImageView imageView;
    private TextView name, des, price;

    private LinkProductionAttachment linkAttachment;
    private RelativeLayout linkRl;

    public MsgViewHolderProductionLink(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        imageView = (ImageView) view.findViewById(R.id.goods_icon);
        price = (TextView) view.findViewById(R.id.goods_price);
        name = (TextView) view.findViewById(R.id.goods_name);
        des = (TextView) view.findViewById(R.id.goods_des);
        linkRl = (RelativeLayout) view.findViewById(R.id.link_rl);
    }

    @Override
    protected void bindContentView() {

        // A message with no attachment leaves the card's views and listener as they were.
        if (message.getAttachment() == null) {
            return;
        }

        // The field keeps the latest bound attachment, and the click listener reads it at tap
        // time.
        linkAttachment = (LinkProductionAttachment) message.getAttachment();

        price.setText("￥ " + linkAttachment.getPrice());
        name.setText(linkAttachment.getTitle());
        des.setText(linkAttachment.getDes());

        // The launcher icon is shown while loading and on failure, and the image is
        // centre-cropped.
        Glide.with(imageView.getContext())
                .load(linkAttachment.getImageUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .centerCrop())
                .into(imageView);

        linkRl.setOnClickListener(view -> {
            // Unlike the goods and auction cards, this one navigates without checking the id
            // first, passing it under "id" as it is.
            ARouter.getInstance().build("/visitor/artDetail").withString("id", linkAttachment.getProductionId()).navigation();
        });

    }

    @Override
    protected int getContentResId() {
        return R.layout.chat_production_link_item;
    }

    @Override
    protected int getViewType() {
        // Shares view type value 3 with the goods-link, auction-link and custom-production
        // holders.
        return 3;
    }
}
