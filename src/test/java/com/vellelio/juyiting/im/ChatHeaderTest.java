/*
 * Checks the P2P chat opened from a goods, artwork or auction screen: its header shows that item
 * and a link button, and tapping the button sends a custom message with the matching attachment
 * type to the seller's IM account. sendLink taps the header, catches the sent message through the
 * receive observer and checks that the header is hidden and the link's card follows it. Another
 * test closes a chat while its goods request is held on a TestScheduler, releases the request and
 * then reopens the chat. The last test receives a goods link from the shop and opens the goods
 * detail from its card.
 */
package com.vellelio.juyiting.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.extension.LinkAuctionsAttachment;
import com.netease.nim.uikit.business.session.extension.LinkGoodsAttachment;
import com.netease.nim.uikit.business.session.extension.LinkProductionAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.ArtDetailActivity;
import com.vellelio.juyiting.activity.AuctionInfoWebActivity;
import com.vellelio.juyiting.activity.GoodsDetail3Activity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.web.X5WebView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The chat's header from where it was opened, and the custom messages' cards. */
public class ChatHeaderTest extends ImSupport {

    @Test
    public void chatFromAGoodsDetailShowsThatGoodsHeaderWhichSendsItsLink() throws Exception {
        imLogIn("buyer8");
        // The goods carries the seller's IM account shop9, which becomes the chat's session id.
        answer("GET", "/api/v2/goods/g1", ok("{\"id\":\"g1\",\"name\":\"Blue vase\",\"price\":\"88\",\"stock\":3,"
                + "\"photoKeys\":[\"p1\"],\"shopInfo\":{\"id\":\"s1\"},\"user\":{\"id\":\"s1\",\"imAccount\":{\"accid\":\"shop9\"}}}"));
        Bundle extras = new Bundle();
        extras.putString(GoodsDetail3Activity.GOODS_ID, "g1");
        GoodsDetail3Activity goods = route("/visitor/goodsDetailNew", extras);
        Thread.sleep(1100); // past the screen's fast-click guard
        // The chat control starts the chat screen with the goods screen's extras.
        goods.findViewById(R.id.ll_chat).performClick();
        Intent next = nextStarted(goods);
        // Type 1 is what the goods screen passes; the chat opened with 0 in the last test has no
        // header row, only the received card.
        assertEquals(1, next.getIntExtra("type", 0));
        P2PMessageActivity chat = open(P2PMessageActivity.class, next);

        // The message fragment's root view is the session list, and the header is its row 0.
        RecyclerView session = (RecyclerView) chat.getMessageFragment().getView();
        assertEquals("Blue vase", text(session.getChildAt(0), R.id.goods_name));
        // The price shows with a currency sign and a space: "88" becomes "￥ 88".
        assertEquals("￥ 88", text(session.getChildAt(0), R.id.goods_price));
        assertEquals("发送藏品链接", text(session.getChildAt(0), R.id.send_link));

        // Sending the link returns the message, whose session and goods id are checked below.
        IMMessage link = sendLink(session, LinkGoodsAttachment.class);
        assertEquals("shop9", link.getSessionId());
        assertEquals("g1", ((LinkGoodsAttachment) link.getAttachment()).getGoodsId());
        // The link's card at row 1 repeats the goods name.
        assertEquals("Blue vase", text(session.getChildAt(1), R.id.goods_name));
    }

    @Test
    public void chatsFromAnArtworkAndAnAuctionSendTheirLinks() throws Exception {
        imLogIn("buyer10");
        // The artwork's length 30 and width 20 come out on the card as 尺寸:30cm*20cm.
        answer("GET", "/api/artistGoods/a1", ok("{\"id\":\"a1\",\"name\":\"秋山图\",\"price\":\"1200\",\"length\":\"30\","
                + "\"width\":\"20\",\"photos\":[],\"user\":{\"id\":\"u9\",\"imAccount\":{\"accid\":\"artist9\"}},\"artist\":{}}"));
        Bundle extras = new Bundle();
        extras.putString("id", "a1");
        ArtDetailActivity art = route("/visitor/artDetail", extras);
        art.findViewById(R.id.ll_chat_consult).performClick();
        RecyclerView session = (RecyclerView) open(P2PMessageActivity.class, nextStarted(art)).getMessageFragment().getView();
        // The artwork's link goes to the artist's IM account artist9.
        IMMessage link = sendLink(session, LinkProductionAttachment.class);
        assertEquals("artist9", link.getSessionId());
        assertEquals("尺寸:30cm*20cm", text(session.getChildAt(1), R.id.goods_des));

        // The lot's latest bid 300 shows on the card as a decimal, 300.0.
        String lot = "{\"id\":\"L1\",\"title\":\"Jade seal\",\"latestBid\":\"300\",\"floorPrice\":\"200\","
                + "\"user\":\"u8\",\"shop\":{\"id\":\"s8\",\"imAccount\":{\"accid\":\"shop8\"}}}";
        answer("GET", "/api/v2/auction-goods/L1/goods", ok(lot));
        // The same extras bundle is reused, now carrying the lot page's URL.
        extras.putString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=L1");
        AuctionInfoWebActivity web = route("/visitor/auction_info_x5webview", extras);
        android.webkit.WebView page = (android.webkit.WebView) ((X5WebView) web.findViewById(R.id.webView)).getView();
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null); // the lot's page starts
        web.refreshAuctionDetail(lot); // what the lot's page hands the screen, then its 聊天 button
        web.toNativeDetails("chat", "");
        session = (RecyclerView) open(P2PMessageActivity.class, nextStarted(web)).getMessageFragment().getView();
        link = sendLink(session, LinkAuctionsAttachment.class);
        assertEquals("shop8", link.getSessionId());
        assertEquals("最新出价￥ 300.0", text(session.getChildAt(1), R.id.goods_price));
    }

    @Test
    public void chatClosedBeforeItsGoodsArrivedSendsNoLinkFromTheNextChat() throws Exception {
        imLogIn("buyer11");
        answer("GET", "/api/v2/goods/g1", ok("{\"id\":\"g1\",\"name\":\"Blue vase\",\"price\":\"88\",\"photoKeys\":[\"p1\"]}"));
        // The goods id is set on APP, so the chat started with type 1 fetches that goods for its
        // header.
        APP.getInstance().setGoodsId("g1");
        SessionHelper.startP2PSession(RuntimeEnvironment.getApplication(), "shop9", 1);
        // The session helper starts the chat from the application, so the intent is read from the
        // application's shadow.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TestScheduler network = new TestScheduler(); // holds the goods request until the chat is closed
        // Every io-scheduler task goes to the held scheduler, so the goods request cannot finish
        // while the chat is alive.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);
        try {
            // The chat is created, shown and destroyed while the goods request is still held.
            Robolectric.buildActivity(P2PMessageActivity.class, chat).setup().pause().stop().destroy();
        } finally {
            // The handler is reset in finally, so later Rx work is not routed to the held
            // scheduler even if building the chat throws.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Only now does the held request run, after its chat is gone; idle() runs whatever the
        // result posts.
        network.triggerActions();
        idle();

        // The same intent reopens the chat, and it still sends exactly one goods link, to shop9.
        RecyclerView session = (RecyclerView) open(P2PMessageActivity.class, chat).getMessageFragment().getView();
        assertEquals("shop9", sendLink(session, LinkGoodsAttachment.class).getSessionId());
    }

    /**
     * Clicks the header's 发送链接 and returns the link that the IM stand-in delivered; the header
     * is gone, leaving the empty tip and the link's card.
     */
    private static IMMessage sendLink(RecyclerView session, Class<?> attachment) {
        List<IMMessage> sent = new ArrayList<>();
        Observer<List<IMMessage>> observer = sent::addAll;
        // The message reaches the receive observer, so the observer is registered before the tap
        // and dropped after it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, true);
        session.getChildAt(0).findViewById(R.id.send_link).performClick();
        idle();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, false);
        // Exactly one message, so a doubled send fails the test.
        assertEquals(1, sent.size());
        assertEquals(attachment, sent.get(0).getAttachment().getClass());
        // Two rows remain: the hidden header's row and the new link card.
        assertEquals(2, session.getAdapter().getItemCount());
        assertEquals(View.GONE, session.getChildAt(0).findViewById(R.id.header_ll).getVisibility());
        return sent.get(0);
    }

    @Test
    public void receivedGoodsLinkShowsAsItsCard() throws Exception {
        imLogIn("buyer9");
        // Type 0 opens a chat with no item header.
        SessionHelper.startP2PSession(RuntimeEnvironment.getApplication(), "shop9", 0);
        P2PMessageActivity chat = open(P2PMessageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        LinkGoodsAttachment link = new LinkGoodsAttachment();
        link.setGoodsId("g2");
        link.setTitle("Tea bowl");
        link.setPrice("120");
        // A custom message from shop9 carrying the goods link, delivered to the open chat.
        receive(MessageBuilder.createCustomMessage("shop9", SessionTypeEnum.P2P, "发来了一条藏品链接", link, new CustomMessageConfig()));

        RecyclerView session = (RecyclerView) chat.getMessageFragment().getView();
        // With no header, the received card is the only row.
        assertEquals(1, session.getAdapter().getItemCount());
        assertEquals("Tea bowl", text(session.getChildAt(0), R.id.goods_name));
        assertEquals("￥ 120", text(session.getChildAt(0), R.id.goods_price));
        session.getChildAt(0).findViewById(R.id.link_rl).performClick();
        idle();
        // Tapping the card opens that goods' detail with its id in the goodsID extra.
        assertEquals("g2", nextStarted(chat).getStringExtra("goodsID"));
    }
}
