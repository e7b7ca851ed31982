/*
 * Draws the header card for the item under discussion in a chat session, taking its data from the
 * message's remote extension map rather than from an attachment, and offers a button that
 * broadcasts a request to send that item's link. bindHolder reads the map's "type" entry and picks
 * one of three layouts: "goods" and "auctions" show a title of up to two lines and no description,
 * while "production" shows a one-line title plus a description. Each button tap sends an app-wide
 * broadcast with a fixed action, the bound message and the type string, and whatever receiver
 * handles that action does the rest. When the map is null, the card is hidden and a tip text is
 * shown instead.
 */
package com.vellelio.juyiting.im.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;

import java.util.Map;

/**
 * 自定义消息处理
 * Header
 */
public class MsgViewHolderGoodsHeader extends MsgViewHolderBase {

    private ImageView imageView;
    private TextView name, price, sendLink, des, messageTip;
    private LinearLayout headerLl;

    public MsgViewHolderGoodsHeader(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        imageView = (ImageView) view.findViewById(R.id.goods_icon);
        price = (TextView) view.findViewById(R.id.goods_price);
        name = (TextView) view.findViewById(R.id.goods_name);
        des = (TextView) view.findViewById(R.id.goods_des);
        sendLink = (TextView) view.findViewById(R.id.send_link);
        headerLl = (LinearLayout) view.findViewById(R.id.header_ll);
        messageTip = (TextView) view.findViewById(R.id.message_tips);
    }

    /**
     * All header binding happens here, after the base class has bound the holder, which is why
     * bindContentView is left empty.
     */
    @Override
    protected void bindHolder(BaseViewHolder holder) {
        super.bindHolder(holder);

        // A non-null map whose type matches none of the three branches changes no view, so the
        // views keep whatever state they had before.
        Map<String, Object> map = message.getRemoteExtension();

        if (map != null) {
            if ("goods".equals(map.get("type"))) {
                headerLl.setVisibility(View.VISIBLE);
                messageTip.setVisibility(View.GONE);
                sendLink.setText("发送藏品链接");
                des.setVisibility(View.GONE);
                // Turning single-line mode off before setting two max lines undoes the single-line
                // mode that a production bind may have left on a reused view.
                name.setSingleLine(false);
                name.setMaxLines(2);
                // The price entry is appended to the currency sign as whatever object the map
                // holds.
                price.setText("￥ " + map.get("price"));
                name.setText(map.get("title").toString());

                Glide.with(imageView.getContext())
                        .load(map.get(("imageUrl")))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .centerCrop())
                        .into(imageView);

                // The listener reads the message field when it is tapped, and it is replaced on
                // every bind, so the broadcast carries the message currently bound along with this
                // branch's type.
                sendLink.setOnClickListener(view -> {
                    Intent intent = new Intent();
                    intent.setAction("com.nim.chat.sendlink.action");
                    intent.putExtra("message", message);
                    intent.putExtra("type", "goods");
                    APP.getContext().sendBroadcast(intent);
                });

            } else if ("production".equals(map.get("type"))) {
                headerLl.setVisibility(View.VISIBLE);
                messageTip.setVisibility(View.GONE);
                sendLink.setText("发送作品链接");
                des.setVisibility(View.VISIBLE);
                // A production title stays on one line, while the description view below it is
                // made visible.
                name.setSingleLine(true);
                price.setText("￥ " + map.get("price"));
                // Prepending "" turns the des entry into a string whatever its type, while the
                // title is converted with toString.
                des.setText("" + map.get("des"));
                name.setText(map.get("title").toString());

                Glide.with(imageView.getContext())
                        .load(map.get(("imageUrl")))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .centerCrop())
                        .into(imageView);

                sendLink.setOnClickListener(view -> {
                    Intent intent = new Intent();
                    intent.setAction("com.nim.chat.sendlink.action");
                    intent.putExtra("message", message);
                    intent.putExtra("type", "production");
                    APP.getContext().sendBroadcast(intent);
                });
            }else if ("auctions".equals(map.get("type"))){
                // Matches the goods branch except for the button label and the "auctions" type
                // extra.
                headerLl.setVisibility(View.VISIBLE);
                messageTip.setVisibility(View.GONE);
                sendLink.setText("发送拍品链接");
                des.setVisibility(View.GONE);
                name.setSingleLine(false);
                name.setMaxLines(2);
                price.setText("￥ " + map.get("price"));
                name.setText(map.get("title").toString());

                Glide.with(imageView.getContext())
                        .load(map.get(("imageUrl")))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .centerCrop())
                        .into(imageView);

                sendLink.setOnClickListener(view -> {
                    Intent intent = new Intent();
                    intent.setAction("com.nim.chat.sendlink.action");
                    intent.putExtra("message", message);
                    intent.putExtra("type", "auctions");
                    APP.getContext().sendBroadcast(intent);
                });
            }
        } else {
            // Without an extension map, only the tip text is shown; the header block and its
            // button are hidden.
            headerLl.setVisibility(View.GONE);
            messageTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isMiddleItem() {
        // Every message bound here is reported to the base class as a middle item.
        return true;
    }

    @Override
    protected void bindContentView() {
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_goods_link_header;
    }

}
