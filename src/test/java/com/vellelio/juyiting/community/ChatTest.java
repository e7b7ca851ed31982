/*
 * Logs into the IM helper, opens a one-to-one session with account shop9 through SessionHelper,
 * and checks that sending a text adds exactly one message row and empties the input. The login
 * callback does nothing; idle lets the login complete before the session is started.
 */
package com.vellelio.juyiting.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.helper.nimsdk.NimSDK;
import com.vellelio.juyiting.im.SessionHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The one-to-one chat that SessionHelper opens, through the in-process IM stand-in. */
public class ChatTest extends AppTestBase {

    @Test
    public void sentMessageIsShownInTheSession() throws Exception {
        NimSDK.login(new RequestCallbackWrapper<com.netease.nimlib.sdk.auth.LoginInfo>() {
            @Override
            public void onResult(int code, com.netease.nimlib.sdk.auth.LoginInfo result, Throwable exception) {
            }
        }, "u1", "token1");
        idle();
        // Started from the application, so the intent is read from the application's started
        // activities.
        SessionHelper.startP2PSession(RuntimeEnvironment.getApplication(), "shop9", 1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("shop9", intent.getStringExtra("account"));
        P2PMessageActivity chat = open(P2PMessageActivity.class, intent);

        // The first EditText and the first Button under the chat's decor view are taken as the
        // input and the send button.
        EditText input = PublishPostTest.find(chat.getWindow().getDecorView(), EditText.class);
        input.setText("is the vase still for sale?");
        PublishPostTest.find(chat.getWindow().getDecorView(), Button.class).performClick();
        idle();

        // The message fragment's root view is the message list itself.
        RecyclerView session = (RecyclerView) chat.getMessageFragment().getView();
        assertEquals(1, session.getAdapter().getItemCount());
        assertEquals("is the vase still for sale?",
                PublishPostTest.find(session.getChildAt(0), TextView.class).getText().toString());
        // The input is emptied after a send.
        assertEquals("", input.getText().toString());
    }
}
