/*
 * Renders a chat message whose attachment describes an auction lot as a card with a thumbnail, a
 * title and the latest bid, and opens the lot's web detail page when the card is tapped.
 * inflateContentView looks up the card's views once, and bindContentView fills them from the
 * message's attachment each time the holder is bound.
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
import com.netease.nim.uikit.business.session.extension.LinkAuctionsAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;

/**
 * 自定义消息处理
 * 拍品链接消息
 */
public class MsgViewHolderAuctionsLink extends MsgViewHolderBase {

    private ImageView imageView;
    private TextView name, price;

    private LinkAuctionsAttachment linkAttachment;
    private RelativeLayout linkRl;

    public MsgViewHolderAuctionsLink(BaseMultiItemFetchLoadAdapter adapter) {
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

        if (message.getAttachment() == null) {
            return;
        }

        // The cast expects this holder to be bound only to messages carrying an auction-link
        // attachment; the field is kept so the click listener reads the attachment of the most
        // recent bind.
        linkAttachment = (LinkAuctionsAttachment) message.getAttachment();
        price.setText("最新出价￥ " + linkAttachment.getPrice());
        name.setText(linkAttachment.getTitle());

        // Both the placeholder and the error image are the launcher icon, so a missing or failing
        // image URL still leaves a centre-cropped icon in the card.
        Glide.with(imageView.getContext())
                .load(linkAttachment.getImageUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .centerCrop())
                .into(imageView);

        // The listener is set again on every bind, so a recycled card opens the lot of the message
        // it now shows.
        linkRl.setOnClickListener(view -> {
            // TextUtils.isEmpty treats null and "" alike, so either one shows the not-found toast
            // instead of navigating.
            if (TextUtils.isEmpty(linkAttachment.getGoodsId())) {
                ToastUtils.showShort("找不到相关拍品信息");
            } else {

                // The page URL joins the configured HTML host, the lot id and the current time in
                // milliseconds, so the URL changes from tap to tap.
                ARouter.getInstance().build("/visitor/auction_info_x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + linkAttachment.getGoodsId() + "&time=" + System.currentTimeMillis())
                        .navigation();
            }
        });


    }

    @Override
    protected int getContentResId() {
        return R.layout.chat_link_item;
    }

    /**
     * Returns the same view type value as the goods-link and production-link holders in this
     * package.
     */
    @Override
    protected int getViewType() {
        return 3;
    }
}
