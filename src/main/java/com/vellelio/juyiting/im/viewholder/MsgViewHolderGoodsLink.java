/*
 * Shows a chat message whose attachment describes a goods item as a card with an image, a title
 * and a price, and opens the app's goods detail route with the goods id when tapped. It uses the
 * same card layout and view type value as the auction-link holder; only the price text, the toast
 * and the click destination differ. inflateContentView finds the views once, and bindContentView
 * refills them on every bind.
 */
package com.vellelio.juyiting.im.viewholder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.business.session.extension.LinkGoodsAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.vellelio.juyiting.R;

/**
 * 自定义消息处理
 * 商品消息
 */
public class MsgViewHolderGoodsLink extends MsgViewHolderBase {

    private ImageView imageView;
    private TextView name, price;

    private LinkGoodsAttachment linkAttachment;
    private RelativeLayout linkRl;

    public MsgViewHolderGoodsLink(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        imageView = (ImageView) view.findViewById(R.id.goods_icon);
        price = (TextView) view.findViewById(R.id.goods_price);
        name = (TextView) view.findViewById(R.id.goods_name);
        linkRl = (RelativeLayout) view.findViewById(R.id.link_rl);
    }

    @Override
    protected void bindContentView() {

        // A message with no attachment leaves every view and listener unchanged.
        if (message.getAttachment() == null) {
            return;
        }

        // The field holds the latest bound attachment, and the click listener reads it at tap
        // time.
        linkAttachment = (LinkGoodsAttachment) message.getAttachment();
        price.setText("￥ " + linkAttachment.getPrice());
        name.setText(linkAttachment.getTitle());

        // The launcher icon stands in while the image loads and when it fails, and the image is
        // centre-cropped into the card.
        Glide.with(imageView.getContext())
                .load(linkAttachment.getImageUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .centerCrop())
                .into(imageView);

        linkRl.setOnClickListener(view -> {
            // Both a null and an empty goods id show the not-found toast and skip navigation.
            if (TextUtils.isEmpty(linkAttachment.getGoodsId())) {
                ToastUtils.showShort("找不到相关商品信息");
            } else {
                // The detail route receives the id under the key "goodsID".
                ARouter.getInstance()
                        .build("/visitor/goodsDetailNew")
                        .withString("goodsID", linkAttachment.getGoodsId())
                        .navigation();
            }
        });


    }

    @Override
    protected int getContentResId() {
        return R.layout.chat_link_item;
    }

    @Override
    protected int getViewType() {
        return 3;
    }
}
