/*
 * Checks the trade message route two ways. When logged in, it lists the answered message's title
 * and content. Without a session, navigating to it starts LoginActivity instead.
 */
package com.vellelio.juyiting.main;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.LoginActivity;
import com.vellelio.juyiting.activity.MessageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The trade message list, a route that needs a session. */
public class MessageListTest extends AppTestBase {

    @Test
    public void messageListShowsTheMessages() throws Exception {
        logIn();
        answer("GET", "/api/v2/my/message",
                "{\"objects\":[{\"title\":\"订单已发货\",\"content\":\"您的拍品已发出\",\"detailType\":1}]}");
        MessageActivity screen = route("/root/shop_order_message", new Bundle());

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Laid out at 720x1280 so the first row is bound before its title and content are read.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("订单已发货", text(list, R.id.title_tv));
        assertEquals("您的拍品已发出", text(list, R.id.content_tv));
    }

    @Test
    public void withoutSessionTheRouteGoesToLogin() throws Exception {
        // No logIn here. The started activity is read from the application, since no screen for
        // this route is opened to read it from.
        navigate("/root/shop_order_message");
        assertEquals(LoginActivity.class.getName(), org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
