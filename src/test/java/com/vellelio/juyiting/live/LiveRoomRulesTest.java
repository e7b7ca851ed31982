/*
 * Checks how a viewer's room in live L1 reacts to what arrives on its topics and to taps. Chat
 * bodies from the anchor toggle the pause and end overlays. Trade messages of type 50001 and code
 * 1 kick out or refuse only the addressed user. The shop button leads through the goods list to a
 * buy sheet whose buy tap may start OrderDetailActivity. The buy tests share openBuySheet,
 * chooseSpec and orderStarted, and layOut gives RecyclerViews in dialogs a size so their rows
 * exist.
 */
package com.vellelio.juyiting.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules a viewer's live room follows: the anchor's control commands, kicking out, bids below the price, and buying
 * the room's goods.
 */
public class LiveRoomRulesTest extends LiveTestSupport {
    /** The chat bodies the anchor's screen (TXLivePushActivity) publishes on pause, resume and stop, as it writes them. */
    static final String PAUSE = "TElWRV9QQVVTRQ==", CONTINUE = "TElWRV9DT05USU5VRQ==", STOP = "TElWRV9TVE9Q";

    /**
     * Builds a plain chat message from u9 named Jade Shop; body goes in unescaped, so it must hold
     * no quote or backslash.
     */
    static String chat(String body) {
        return "{\"message\":\"" + body + "\",\"messageType\":0,\"from\":\"u9\",\"userInfo\":{\"name\":\"Jade Shop\"}}";
    }

    @Test
    public void anchorControlCommandsPauseResumeAndEndTheRoomWithoutShowingInChat() throws Exception {
        logInAs("user");
        Activity room = enterRoom("");
        View paused = room.findViewById(R.id.rl_pause_live_layout);
        RecyclerView messages = room.findViewById(R.id.rv_message);
        // The row count before the commands, kept to prove that none of them is added as a chat
        // row.
        int shown = messages.getAdapter().getItemCount();

        publish(ROOM + "/chat", chat(PAUSE), () -> paused.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, paused.getVisibility());
        publish(ROOM + "/chat", chat(CONTINUE), () -> paused.getVisibility() == View.GONE);
        assertEquals(View.GONE, paused.getVisibility());
        View ended = room.findViewById(R.id.live_end_img);
        assertEquals(View.GONE, ended.getVisibility());
        // STOP shows the end image and hides the message list.
        publish(ROOM + "/chat", chat(STOP), () -> ended.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, ended.getVisibility());
        assertEquals(View.GONE, messages.getVisibility());
        assertEquals(shown, messages.getAdapter().getItemCount());
    }

    @Test
    public void viewerKickedOutByTheAnchorLeavesOthersStay() throws Exception {
        logInAs("user");
        Activity room = enterRoom("");
        // A kick naming another accid leaves this viewer's room open; only accid a1 finishes it,
        // with the kicked toast.
        publish(ROOM + "/trade/serverToApp", "{\"code\":0,\"type\":50001,\"data\":{\"accid\":\"someone\"}}");
        assertFalse(room.isFinishing());
        publish(ROOM + "/trade/serverToApp", "{\"code\":0,\"type\":50001,\"data\":{\"accid\":\"a1\"}}", room::isFinishing);
        assertTrue(room.isFinishing());
        assertEquals("您已被主播移出直播间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void kickedOutViewerCannotEnterFromTheLiveList() throws Exception {
        logInAs("user");
        answer("GET", "/api/v2/lvs", ok(LiveJobsTest.LIVE));
        // A kickCheck answered true makes the row tap show the toast and start nothing.
        answer("GET", "/api/v2/lvs/L1/kickCheck", ok("true"));
        Activity list = route("/visitor/liveList", new Bundle());
        RecyclerView rv = list.findViewById(R.id.rv_live);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals("您已被移出直播间,暂时无法进入", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(list));
    }

    @Test
    public void bidBelowTheCurrentPriceIsRefused() throws Exception {
        logInAs("user");
        answer("GET", "/api/v2/lvs/isPayMarginMoney", "{\"data\":false,\"is_pay_breach_margin\":false}");
        Activity room = enterRoom(hotAuction(500));
        room.findViewById(R.id.tv_bid).performClick();
        Dialog bid = ShadowDialog.getLatestDialog();
        TextView amount = bid.findViewById(R.id.tv_bid);
        // With the price at 500, the dialog starts at ￥550 and one decrement leaves it there, so
        // less than that cannot be offered.
        bid.findViewById(R.id.tv_dec).performClick();
        assertEquals("￥550", amount.getText().toString());
        bid.findViewById(R.id.tv_sure).performClick();
        idle();
        assertTrue(await(ROOM + "/trade/appToServer").contains("\"bid\":550"));

        // The server turns down a bid overtaken meanwhile; only the bidder named in "to" is told.
        publish(ROOM + "/trade/serverToApp", "{\"code\":1,\"to\":\"u2\",\"message\":\"not yours\",\"type\":20003}");
        publish(ROOM + "/trade/serverToApp", "{\"code\":1,\"to\":\"u1\",\"message\":\"出价低于当前价\",\"type\":20003}",
                () -> "出价低于当前价".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("出价低于当前价", ShadowToast.getTextOfLatestToast());
        // After the refusal, the room's price display still reads ￥500.
        assertEquals("￥500", ((TextView) room.findViewById(R.id.tv_money)).getText().toString());
    }

    /** Opens the room's goods list (the shop button), its goods tab, and the buy sheet of its first goods. */
    Dialog openBuySheet(String goods) throws Exception {
        // Goods g1 is the only goods row, with no auctions, and goods is the reply to the detail
        // request made when its row is tapped.
        answer("GET", "/api/v2/lvs/L1/allGoodsList", "{\"data\":{\"goodsArr\":[{\"id\":\"g1\",\"name\":\"Celadon vase\","
                + "\"price\":\"300\",\"stock\":10}],\"auctionGoodsArr\":[]}}");
        answer("GET", "/api/v2/goods/g1", goods);
        Activity room = enterRoom("");
        room.findViewById(R.id.iv_shop).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.goods_title_tv) != null);
        Dialog list = ShadowDialog.getLatestDialog();
        list.findViewById(R.id.goods_title_tv).performClick();
        RecyclerView rows = list.findViewById(R.id.goods_recyclerView);
        // The list is laid out by hand so that position 0 has a view holder to tap.
        layOut(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.goods_status_tv).performClick();
        // The recorded detail request is the sign the tap has gone through; the buy sheet is then
        // the latest dialog.
        until(() -> backend.last("GET", "/api/v2/goods/g1") != null);
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The order screen, if the app started one among the activities not looked at yet. */
    static Intent orderStarted() {
        // Drains the queue of started activities, consuming any other screens on the way, and
        // returns the first OrderDetailActivity intent, or null once the queue is empty.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(OrderDetailActivity.class.getName())) return next;
        }
        return null;
    }

    static void layOut(View view) {
        // Width exactly 1080 and height up to 20000, so every row of a short list gets measured
        // and placed.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** Taps a spec value in the buy sheet's spec list. */
    static void chooseSpec(Dialog sheet, String value) {
        RecyclerView specs = sheet.findViewById(R.id.rv_property);
        layOut(specs);
        // These are the values of the first property group, here the single 色 group. Every child
        // whose tv_item text equals value is tapped, and none if nothing matches.
        ViewGroup values = specs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_property);
        for (int i = 0; i < values.getChildCount(); i++) {
            if (text(values.getChildAt(i), R.id.tv_item).equals(value)) values.getChildAt(i).performClick();
        }
    }

    /**
     * The %s is the seller's user id; the goods hold 10 in all, but spec Blue has 2 and Green 8,
     * both at 300.
     */
    static final String SPEC_GOODS = "{\"id\":\"g1\",\"name\":\"Celadon vase\",\"price\":\"300\",\"stock\":10,"
            + "\"user\":{\"id\":\"%s\"},\"shopInfo\":{\"id\":\"s1\"},\"allItems\":[{\"name\":\"色\",\"val\":[\"Blue\",\"Green\"]}],"
            + "\"items\":[{\"key\":\"Blue\",\"stock\":2,\"price\":300},{\"key\":\"Green\",\"stock\":8,\"price\":300}]}";

    @Test
    public void orderOfAChosenSpecIsCappedByThatSpecsStock() throws Exception {
        logInAs("user");
        Dialog sheet = openBuySheet(ok(String.format(SPEC_GOODS, "u9")));
        chooseSpec(sheet, "Blue");
        sheet.findViewById(R.id.tv_buy).performClick();
        idle();

        Intent order = orderStarted();
        // Seller u9 is someone else, so the order starts with the spec Blue and its stock 2, not
        // the goods' 10.
        assertEquals("Blue", order.getStringExtra("property"));
        assertEquals(2, order.getIntExtra("stock", -1));
    }

    @Test
    public void sellerCannotOrderOwnGoodsOfAChosenSpec() throws Exception {
        logInAs("user");
        Dialog sheet = openBuySheet(ok(String.format(SPEC_GOODS, "u1")));
        chooseSpec(sheet, "Green");
        sheet.findViewById(R.id.tv_buy).performClick();
        idle();

        // With seller u1, choosing Green ends in the own-goods toast and no order screen.
        assertEquals("不能购买自己的商品", ShadowToast.getTextOfLatestToast());
        assertNull(orderStarted());
    }

    @Test
    public void buySheetOfGoodsWithoutDataOrdersNothing() throws Exception {
        logInAs("user");
        Dialog sheet = openBuySheet(ok("null"));
        sheet.findViewById(R.id.tv_buy).performClick();
        idle();

        // A null detail gives no specs to choose, so the buy tap only asks for a spec.
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        assertNull(orderStarted());
    }

    @Test
    public void anchorSheetClosesWithTheErrorWhenTheAnchorCannotBeLoaded() throws Exception {
        logInAs("user");
        // findUserByIm fails with status 400 and an error list whose message the app must show.
        answer("GET", "/api/v2/auth/findUserByIm", "[{\"message\":\"用户不存在\"}]");
        answerHeaders("GET", "/api/v2/auth/findUserByIm", "Status: 400");
        Activity room = enterRoom("");
        room.findViewById(R.id.iv_photo).performClick();
        until(() -> !ShadowDialog.getLatestDialog().isShowing());

        // Tapping the anchor's photo looks the anchor up by the accid anchor; the failure closes
        // the sheet and shows the server's message as a toast.
        assertEquals("anchor", backend.last("GET", "/api/v2/auth/findUserByIm").query("accid"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }
}
