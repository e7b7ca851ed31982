package com.vellelio.juyiting.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.vellelio.juyiting.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules a viewer's live room follows: the anchor's control commands, kicking out, and bids below the price. */
public class LiveRoomRulesTest extends LiveTestSupport {
    /** The chat bodies the anchor's screen (TXLivePushActivity) publishes on pause, resume and stop, as it writes them. */
    static final String PAUSE = "TElWRV9QQVVTRQ==", CONTINUE = "TElWRV9DT05USU5VRQ==", STOP = "TElWRV9TVE9Q";

    static String chat(String body) {
        return "{\"message\":\"" + body + "\",\"messageType\":0,\"from\":\"u9\",\"userInfo\":{\"name\":\"Jade Shop\"}}";
    }

    @Test
    public void anchorControlCommandsPauseResumeAndEndTheRoomWithoutShowingInChat() throws Exception {
        logInAs("user");
        Activity room = enterRoom("");
        View paused = room.findViewById(R.id.rl_pause_live_layout);
        RecyclerView messages = room.findViewById(R.id.rv_message);
        int shown = messages.getAdapter().getItemCount();

        publish(ROOM + "/chat", chat(PAUSE), () -> paused.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, paused.getVisibility());
        publish(ROOM + "/chat", chat(CONTINUE), () -> paused.getVisibility() == View.GONE);
        assertEquals(View.GONE, paused.getVisibility());
        View ended = room.findViewById(R.id.live_end_img);
        assertEquals(View.GONE, ended.getVisibility());
        publish(ROOM + "/chat", chat(STOP), () -> ended.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, ended.getVisibility());
        assertEquals(View.GONE, messages.getVisibility());
        assertEquals(shown, messages.getAdapter().getItemCount());
    }

    @Test
    public void viewerKickedOutByTheAnchorLeavesOthersStay() throws Exception {
        logInAs("user");
        Activity room = enterRoom("");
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
        assertEquals("￥500", ((TextView) room.findViewById(R.id.tv_money)).getText().toString());
    }
}
