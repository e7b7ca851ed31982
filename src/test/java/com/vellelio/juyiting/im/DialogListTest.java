/*
 * Drives the me tab's message entry end to end. An IM account is logged in with one message sent
 * to shop1 and one received from shop2, and the main screen is opened. The me tab and its message
 * button lead to the session list, and a tap on a row must start the chat screen for that row's
 * account. idle() is called after each click so the click's work has run before the next check.
 */
package com.vellelio.juyiting.im;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.DialogListActivity;
import com.vellelio.juyiting.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The IM session list that the 我的 tab's message button opens. */
public class DialogListTest extends ImSupport {

    @Test
    public void messageButtonListsTheSessionsAndARowOpensItsChat() throws Exception {
        imLogIn("buyer7");
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage("shop1", SessionTypeEnum.P2P, "is the vase still for sale?"), false);
        receive(MessageBuilder.createTextMessage("shop2", SessionTypeEnum.P2P, "your bowl has shipped"));

        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rl_me).performClick();
        idle();
        main.findViewById(R.id.mine_message_tip).performClick();
        idle();
        Intent next = nextStarted(main);
        assertEquals(DialogListActivity.class.getName(), next.getComponent().getClassName());
        DialogListActivity screen = open(DialogListActivity.class, next);

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(2, list.getChildCount());
        // Rows are keyed by their last message text, so the checks do not depend on the order the
        // list puts the two sessions in.
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < 2; i++) {
            rows.put(text(list.getChildAt(i), R.id.message_content), list.getChildAt(i));
        }
        // The session whose last message this account sent shows no unread badge, while the one
        // received from shop2 counts 1.
        assertEquals(View.GONE, rows.get("is the vase still for sale?").findViewById(R.id.message_unread).getVisibility());
        assertEquals("1", text(rows.get("your bowl has shipped"), R.id.message_unread));

        rows.get("your bowl has shipped").performClick();
        Intent chat = nextStarted(screen);
        assertEquals("com.netease.nim.uikit.business.session.activity.P2PMessageActivity", chat.getComponent().getClassName());
        assertEquals("shop2", chat.getStringExtra("account"));
    }
}
