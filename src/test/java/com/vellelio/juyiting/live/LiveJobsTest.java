/*
 * Exercises the live screens the way a user reaches them. Routes open the live list, search and
 * start screens, canned backend replies feed them, and the assertions read the views and the
 * requests the backend recorded. Room tests enter live L1 and use the topics under ROOM, sending
 * with publish and reading what the app sent with await. The anchor tests share a chain of
 * helpers: startScreen fills in a title and a cover, startScreenForLiveL1 adds the replies for
 * starting L1, and openEmptyGoodsSheetOnThePushScreen goes on to the push screen's goods sheet.
 */
package com.vellelio.juyiting.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** One test a job of the live screens, each opened the way the app opens it. */
public class LiveJobsTest extends LiveTestSupport {
    /**
     * One living entry, L1 titled Jade night, which LiveRoomRulesTest reuses for its own list.
     */
    static final String LIVE = "[{\"id\":\"L1\",\"status\":\"living\",\"title\":\"Jade night\",\"shop\":{\"name\":\"Jade Shop\"}}]";

    /**
     * Reads a TextView in the row at adapter position 0; the list must already have laid out that
     * row, or the holder lookup gives null and this throws a NullPointerException.
     */
    static String rowText(RecyclerView list, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void liveListShowsTheLivesAndEntersOne() throws Exception {
        logInAs("user");
        answer("GET", "/api/v2/lvs", ok(LIVE));
        // A kick check answered false lets the row tap go on into the room; LiveRoomRulesTest
        // answers true for the refused case.
        answer("GET", "/api/v2/lvs/L1/kickCheck", ok("false"));
        Activity list = route("/visitor/liveList", new Bundle());
        // The first request filters on the status living.
        assertEquals("living", backend.last("GET", "/api/v2/lvs").query("status"));
        RecyclerView rv = list.findViewById(R.id.rv_live);
        assertEquals("Jade night", rowText(rv, R.id.tv_item_desc));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent room = nextStarted(list);
        assertEquals("com.vellelio.juyiting.activity.TXLiveVideoActivity", room.getComponent().getClassName());
        // The room screen receives the live id L1 under the DATA extra.
        assertEquals("L1", room.getStringExtra("DATA"));
    }

    @Test
    public void replayTabShowsTheReplaysInsteadOfTheLives() throws Exception {
        answer("GET", "/api/v2/lvs", ok(LIVE));
        answer("GET", "/api/lvs/auctionList", "{\"hasNext\":false,\"data\":[{\"id\":\"v1\",\"title\":\"Kiln talk\"}]}");
        Activity list = route("/visitor/liveList", new Bundle());
        // Switching to the playback tab hides the live list and fills rv_replay from the
        // auctionList reply instead.
        list.findViewById(R.id.rl_tab_playback).performClick();
        idle();
        assertEquals(View.GONE, list.findViewById(R.id.rv_live).getVisibility());
        RecyclerView replays = list.findViewById(R.id.rv_replay);
        assertEquals(View.VISIBLE, replays.getVisibility());
        assertEquals("Kiln talk", rowText(replays, R.id.tv_item_desc));
    }

    /**
     * Builds a page reply holding lives L<from> to L<to> inclusive, with a comma before every
     * entry but the first; lives(1, 10) gives ten entries L1 to L10, and lives(11, 12) gives two.
     */
    private static String lives(int from, int to) {
        StringBuilder lives = new StringBuilder();
        for (int i = from; i <= to; i++) {
            lives.append(i == from ? "" : ",").append("{\"id\":\"L").append(i).append("\",\"status\":\"living\",\"title\":\"Live ")
                    .append(i).append("\",\"shop\":{\"name\":\"Jade Shop\"}}");
        }
        return ok("[" + lives + "]");
    }

    @Test
    public void aFailedNextPageOfLivesIsAskedAgainOnATap() throws Exception {
        // With a full first page of ten, scrolling to the end asks for page 2.
        answer("GET", "/api/v2/lvs", lives(1, 10));
        Activity screen = route("/visitor/liveList", new Bundle());
        RecyclerView list = screen.findViewById(R.id.rv_live);

        // Removing the reply makes that page 2 request fail.
        backend.file("GET", "/api/v2/lvs").delete();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        assertEquals("2", backend.last("GET", "/api/v2/lvs").query("pageIndex"));

        // Page 2 now holds L11 and L12. Tapping the row at the last adapter position asks for page
        // 2 again rather than page 3, and the two lives join the ten already shown, so 10 + 2 =
        // 12.
        answer("GET", "/api/v2/lvs", lives(11, 12));
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        idle();
        assertEquals("2", backend.last("GET", "/api/v2/lvs").query("pageIndex"));
        assertEquals(12, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void liveSearchShowsWhatTheWordFinds() throws Exception {
        answer("GET", "/api/v2/lvs", ok(LIVE));
        Bundle extras = new Bundle();
        extras.putInt("type", 0);
        Activity search = route("/visitor/liveSearch", extras);
        EditText word = search.findViewById(R.id.et_search);
        word.setText("jade");
        // Pressing the keyboard's search action sends the typed text as the word parameter of the
        // lives request.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("jade", backend.last("GET", "/api/v2/lvs").query("word"));
        assertEquals("Jade night", rowText(search.findViewById(R.id.rv_content), R.id.tv_item_desc));
    }

    @Test
    public void liveRoomOpensWithItsGoods() throws Exception {
        logInAs("user");
        // A hot goods item, rather than an auction, shows the selling bar with the goods name and
        // turns the bid button into a buy button.
        Activity room = enterRoom(",\"hotType\":\"goods\",\"hotGoods\":{\"id\":\"g1\",\"name\":\"Celadon vase\",\"price\":\"300\"}");
        assertEquals("Jade Shop", text(room.getWindow().getDecorView(), R.id.tv_user_name));
        assertEquals(View.VISIBLE, room.findViewById(R.id.selling_ll).getVisibility());
        assertEquals("Celadon vase", text(room.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("立即购买", text(room.getWindow().getDecorView(), R.id.tv_bid));
    }

    @Test
    public void chatMessageIsSentAndShown() throws Exception {
        logInAs("user");
        Activity room = enterRoom("");
        room.findViewById(R.id.ll_message).performClick();
        ((EditText) room.findViewById(R.id.send_message_edit)).setText("how old is it?");
        room.findViewById(R.id.tv_send).performClick();
        // await returns what the app published on the room's chat topic, which must hold the typed
        // text.
        assertTrue(await(ROOM + "/chat").contains("how old is it?"));
        RecyclerView messages = room.findViewById(R.id.rv_message);
        until(() -> messages.getAdapter().getItemCount() > 1); // the room's own subscription brings it back
        idle();
        // The sent text is read back at position 1, the row after the first one in the list.
        RecyclerView.ViewHolder last = messages.findViewHolderForAdapterPosition(1);
        assertTrue(((TextView) last.itemView.findViewById(R.id.tv_content)).getText().toString().contains("how old is it?"));
    }

    @Test
    public void bidMadeInTheBidDialogReachesTheServerAndComesBack() throws Exception {
        logInAs("user");
        answer("GET", "/api/v2/lvs/isPayMarginMoney", "{\"data\":false,\"is_pay_breach_margin\":false}");
        // With the current price at 500, the bid dialog proposes ￥550, and confirming it sends a
        // bid trade for lot A1 at 550.
        Activity room = enterRoom(hotAuction(500));
        room.findViewById(R.id.tv_bid).performClick();
        Dialog bid = ShadowDialog.getLatestDialog();
        assertEquals("￥550", ((TextView) bid.findViewById(R.id.tv_bid)).getText().toString());
        bid.findViewById(R.id.tv_sure).performClick();
        idle();
        String sent = await(ROOM + "/trade/appToServer");
        assertTrue(sent, sent.contains("\"auctionGoodsId\":\"A1\"") && sent.contains("\"bid\":550") && sent.contains("\"type\":\"bid\""));

        TextView price = room.findViewById(R.id.tv_auction_money);
        // The server's accepted-bid message is what moves the room's price display. It is type
        // 20003, with the lot now at 550 by u1, and publish is given the condition the display
        // should reach, ￥550.
        publish(ROOM + "/trade/serverToApp", "{\"code\":0,\"type\":20003,\"data\":" + auction(550, "u1") + "}",
                () -> price.getText().toString().equals("￥550"));
        assertEquals("￥550", price.getText().toString());
    }

    @Test
    public void guestInTheRoomFollowsTheBids() throws Exception {
        answer("GET", "/api/v2/lvs/L1", room(hotAuction(500)));
        listen(ROOM + "/users");
        Bundle extras = new Bundle();
        extras.putString("DATA", "L1");
        Activity room = route("/visitor/tx_live_video", extras); // not logged in: no "enter" to wait for
        TextView price = room.findViewById(R.id.tv_auction_money);
        // Another viewer's bid is refused, then a bid is accepted; sent again until the room has joined.
        for (int i = 0; i < 10 && !price.getText().toString().equals("￥550"); i++) {
            // The refusal addressed to u2 must leave the price alone; only the accepted bid after
            // it sets ￥550.
            publish(ROOM + "/trade/serverToApp", "{\"code\":1,\"to\":\"u2\",\"message\":\"出价失败\"}");
            publish(ROOM + "/trade/serverToApp", "{\"code\":0,\"type\":20003,\"data\":" + auction(550, "u2") + "}");
        }
        // If ten rounds pass without the room showing ￥550, this fails.
        assertEquals("￥550", price.getText().toString());
    }

    /** The anchor's start screen with a title and a cover picked from the album. */
    static Activity startScreen() throws Exception {
        logInAs("shop");
        // Granting these four permissions before the route lets the start screen's permission
        // checks pass.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_PHONE_STATE);
        Activity start = route("/root/liveStart", new Bundle());
        ((EditText) start.findViewById(R.id.et_title)).setText("Jade night");
        // Tapping the cover opens a choice list dialog, and findList digs its ListView out of the
        // dialog's views.
        start.findViewById(R.id.iv_image).performClick();
        findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 1, 1); // 相册
        ImageItem cover = new ImageItem();
        cover.path = "/covers/c1.jpg";
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(cover);
        // The picker intent the screen just started gets back RESULT_OK with one ImageItem at
        // /covers/c1.jpg, under the image picker's result key.
        shadowOf(start).receiveResult(shadowOf(start).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        idle();
        return start;
    }

    /** The start screen, {@link #startScreen()}, where starting gives live L1, room number 7. */
    private static Activity startScreenForLiveL1() throws Exception {
        Activity start = startScreen();
        // Starting returns live L1 with number 7 and a push URL, and the later GET for L1 is
        // answered too.
        answer("POST", "/api/v2/lvs/start", ok("{\"id\":\"L1\",\"no\":\"7\",\"room_id\":\"r1\",\"push_url\":\"rtmp://push/L1\","
                + "\"shop\":{\"name\":\"Jade Shop\"},\"user\":{\"avatarKey\":\"k\"}}"));
        answer("GET", "/api/v2/lvs/L1", room(""));
        return start;
    }

    /**
     * Depth-first search for the first ListView under v, v itself included; returns null when
     * there is none.
     */
    static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    @Test
    public void goodsAddedToTheLiveAreShownAndSentWithIt() throws Exception {
        Activity start = startScreen();
        start.findViewById(R.id.goods_title_tv).performClick();
        start.findViewById(R.id.tv_add_goods).performClick();
        idle();
        Intent add = shadowOf(start).getNextStartedActivity();
        assertEquals("com.vellelio.juyiting.activity.AddGoodsActivity", add.getComponent().getClassName());
        ArrayList<GoodsDetailModel> chosen = new ArrayList<>();
        chosen.add(new com.google.gson.Gson().fromJson("{\"id\":\"g1\",\"name\":\"Celadon vase\",\"price\":\"300\"}", GoodsDetailModel.class));
        // The chosen goods come back with request code 101 under selectlist, and the goods list
        // then shows g1's name.
        shadowOf(start).receiveResult(add, 101, new Intent().putExtra("selectlist", chosen));
        idle();
        assertEquals("Celadon vase", rowText(start.findViewById(R.id.goods_recyclerView), R.id.tv_name));

        start.findViewById(R.id.tv_start_live).performClick();
        idle();
        // The start request carries the chosen goods ids in goodsArr and the title typed in
        // startScreen.
        String body = backend.last("POST", "/api/v2/lvs/start").body();
        assertTrue(body, body.contains("\"goodsArr\":[\"g1\"]") && body.contains("\"title\":\"Jade night\""));
    }

    @Test
    public void anchorStartsAndStopsALive() throws Exception {
        Activity start = startScreenForLiveL1();
        start.findViewById(R.id.tv_start_live).performClick();
        idle();
        Intent pushIntent = nextStarted(start);
        assertEquals("com.vellelio.juyiting.activity.TXLivePushActivity", pushIntent.getComponent().getClassName());
        // Clearing here means the status change found next was sent by the push screen, not by
        // anything before it.
        backend.clearRequests();
        Activity push = open(com.vellelio.juyiting.activity.TXLivePushActivity.class, pushIntent);
        assertEquals("living", backend.last("POST", "/api/v2/lvs/status/change").form("status"));
        // Room number 7 from the start reply shows as ID:7.
        assertEquals("ID:7", text(push.getWindow().getDecorView(), R.id.tv_room_num));

        push.findViewById(R.id.iv_close).performClick();
        // Closing asks for confirmation; its left button ends the live, which reports the status
        // idle and finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        idle();
        assertEquals("idle", backend.last("POST", "/api/v2/lvs/status/change").form("status"));
        assertTrue(push.isFinishing());
    }

    @Test
    public void anchorsFastAuctionNeedsAWholeStartingPrice() throws Exception {
        openEmptyGoodsSheetOnThePushScreen();
        ShadowDialog.getLatestDialog().findViewById(R.id.create_tv).performClick(); // on the auctions tab
        idle();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.tv_name)).setText("Bowl");
        ((EditText) create.findViewById(R.id.tv_content2)).setText("99.5");
        ((EditText) create.findViewById(R.id.tv_content3)).setText("10");
        create.findViewById(R.id.tv_create).performClick();
        idle();

        // 99.5 as the starting price fails the whole-number check, so the create button only shows
        // a toast, and no POST is recorded under /.
        assertEquals("起拍价只能为整数", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("POST", "/").isEmpty());
    }

    @Test
    public void anchorsGoodsSheetClosedByBackNoLongerFollowsTheGoodsList() throws Exception {
        openEmptyGoodsSheetOnThePushScreen();
        // Back closes the goods sheet, and the requests made while it was open are cleared so only
        // what follows counts.
        ShadowDialog.getLatestDialog().onBackPressed();
        idle();
        backend.clearRequests();

        // as adding goods to the live does
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.vellelio.juyiting.broadcast.CommonEvent(
                com.vellelio.juyiting.base.EventConfig.LIVE_GOODS_LIST_REFRESH));
        idle();
        // No allGoodsList request follows the event, so the closed sheet no longer reacts to it.
        assertTrue(backend.requests("GET", "/api/v2/lvs/L1/allGoodsList").isEmpty());
    }

    /** Starts the anchor's live L1, with no goods yet, and opens the push screen's goods sheet. */
    private void openEmptyGoodsSheetOnThePushScreen() throws Exception {
        Activity start = startScreenForLiveL1();
        // An empty goods list and auction list, so the sheet opens with nothing in either tab.
        answer("GET", "/api/v2/lvs/L1/allGoodsList", "{\"data\":{\"goodsArr\":[],\"auctionGoodsArr\":[]}}");
        start.findViewById(R.id.tv_start_live).performClick();
        idle();
        Activity push = open(com.vellelio.juyiting.activity.TXLivePushActivity.class, nextStarted(start));
        push.findViewById(R.id.iv_store).performClick();
        // Waits until the latest dialog is the goods sheet, known by its create button.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.create_tv) != null);
    }
}
