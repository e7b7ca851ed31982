package com.vellelio.juyiting.im;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.extension.LinkAuctionsAttachment;
import com.netease.nim.uikit.business.session.extension.LinkGoodsAttachment;
import com.netease.nim.uikit.business.session.extension.LinkPayAttachment;
import com.netease.nim.uikit.business.session.extension.LinkProductionAttachment;
import com.netease.nim.uikit.business.session.extension.LinkProductionCustomAttachment;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.api.ArtGalleryAPI;
import com.vellelio.juyiting.api.AuctionDetailAPI;
import com.vellelio.juyiting.api.GoodsAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.ProductionDetail;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.im.utils.CustomMessagerUtils;
import com.vellelio.juyiting.im.viewholder.MsgViewHolderAuctionsLink;
import com.vellelio.juyiting.im.viewholder.MsgViewHolderGoodsHeader;
import com.vellelio.juyiting.im.viewholder.MsgViewHolderGoodsLink;
import com.vellelio.juyiting.im.viewholder.MsgViewHolderPayLink;
import com.vellelio.juyiting.im.viewholder.MsgViewHolderProductionCustomLink;
import com.vellelio.juyiting.im.viewholder.MsgViewHolderProductionLink;

/**
 * Opens the IM UI kit's one-to-one chat with an account. type tells where the chat was opened
 * from (0 plain, 1 goods, 2 order, 3 artwork, 4 auction or web page); the chat screen hands it to
 * its MessageFragment, which shows the matching header.
 */
public class SessionHelper {
    /** The UI kit's P2P chat screen, which hosts MessageFragment. */
    static final String P2P_ACTIVITY = "com.netease.nim.uikit.business.session.activity.P2PMessageActivity";

    /**
     * Registers the app's chat rows with the UI kit (the link cards by attachment, the header for
     * tips) and the header of a chat opened with a type. APP calls it after NimUIKit.init.
     */
    public static void init() {
        NimUIKit.registerMsgItemViewHolder(LinkGoodsAttachment.class, MsgViewHolderGoodsLink.class);
        NimUIKit.registerMsgItemViewHolder(LinkAuctionsAttachment.class, MsgViewHolderAuctionsLink.class);
        NimUIKit.registerMsgItemViewHolder(LinkProductionAttachment.class, MsgViewHolderProductionLink.class);
        NimUIKit.registerMsgItemViewHolder(LinkProductionCustomAttachment.class, MsgViewHolderProductionCustomLink.class);
        NimUIKit.registerMsgItemViewHolder(LinkPayAttachment.class, MsgViewHolderPayLink.class);
        NimUIKit.registerTipMsgViewHolder(MsgViewHolderGoodsHeader.class);
        NimUIKit.setP2PSessionHeader(SessionHelper::showHeader);
    }

    public static void startP2PSession(Context context, String account, int type) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), P2P_ACTIVITY);
        intent.putExtra(MessageFragment.EXTRA_ACCOUNT, account);
        intent.putExtra(MessageFragment.EXTRA_TYPE, type);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A chat opened from goods (1), an artwork (3) or an auction (4) loads the one whose id its
     * opener set on APP and shows it as this side's header; the other types show none. Until the
     * chat closes, the header's 发送链接 sends that one's link to the peer.
     */
    static void showHeader(final MessageFragment fragment, final String account, int type) {
        if (type == 1) {
            GoodsAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(GoodsAPI.class);
            HttpController.getInstance().getService()
                    .setRequsetApi(api.requestGoodsDetail(APP.getInstance().getGoodsId(), "true"))
                    .call(new HttpResponseBodyCall<ResponseData<GoodsDetailModel>>() {
                        @Override
                        public void onSuccessBody(ResponseData<GoodsDetailModel> body) {
                            CustomMessagerUtils.sendGoodsLinkHeaderMessageToMySeft(fragment, body.getData());
                            onSendLink(fragment, "goods", tip -> CustomMessagerUtils.sendGoodsLinkMessage(fragment, account, tip, body.getData()));
                        }
                    });
        } else if (type == 3) {
            ArtGalleryAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ArtGalleryAPI.class);
            HttpController.getInstance().getService()
                    .setRequsetApi(api.requestArtistGoodsDetailData(APP.getInstance().getArtGoodsId()))
                    .call(new HttpResponseBodyCall<ResponseData<ProductionDetail>>() {
                        @Override
                        public void onSuccessBody(ResponseData<ProductionDetail> body) {
                            CustomMessagerUtils.sendProductionLinkHeaderToMySeft(fragment, body.getData());
                            onSendLink(fragment, "production", tip -> CustomMessagerUtils.sendProductionLinkMessage(fragment, account, tip, body.getData()));
                        }
                    });
        } else if (type == 4) {
            AuctionDetailAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AuctionDetailAPI.class);
            HttpController.getInstance().getService()
                    .setRequsetApi(api.requestAuctionGoodsDetail(APP.getInstance().getAuctionsId()))
                    .call(new HttpResponseBodyCall<ResponseData<SingleAuctionDetailBean>>() {
                        @Override
                        public void onSuccessBody(ResponseData<SingleAuctionDetailBean> body) {
                            CustomMessagerUtils.sendAuctionLinkHeaderToMySeft(fragment, body.getData());
                            onSendLink(fragment, "auctions", tip -> CustomMessagerUtils.sendAuctionLinkMessage(fragment, account, tip, body.getData()));
                        }
                    });
        }
    }

    /** Sends a link for the header tip of a 发送链接 broadcast. */
    interface LinkSender {
        void send(IMMessage tip);
    }

    /**
     * Receives MsgViewHolderGoodsHeader's "com.nim.chat.sendlink.action" of this type, with its
     * header tip as "message", until the chat's fragment is destroyed.
     */
    private static void onSendLink(MessageFragment fragment, final String type, final LinkSender sender) {
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (type.equals(intent.getStringExtra("type"))) {
                    sender.send((IMMessage) intent.getSerializableExtra("message"));
                }
            }
        };
        if (fragment.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        APP.getContext().registerReceiver(receiver, new IntentFilter("com.nim.chat.sendlink.action"));
        fragment.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            void onChatClosed() {
                APP.getContext().unregisterReceiver(receiver);
            }
        });
    }
}
