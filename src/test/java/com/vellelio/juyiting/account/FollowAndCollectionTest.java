package com.vellelio.juyiting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;

import org.junit.Test;

/** The lists of followed users (/root/attention) and collected goods (/root/mycollection). */
public class FollowAndCollectionTest extends AppTestBase {

    @Test
    public void followedUsersAreListedAndOneIsUnfollowed() throws Exception {
        logIn();
        answer("GET", "/api/v2/my/attention", ok("[{\"nickname\":\"Alice\",\"intro\":\"ink painter\",\"userId\":\"u5\",\"commentId\":\"c5\"},"
                + "{\"nickname\":\"Bob\",\"userId\":\"u6\",\"commentId\":\"c6\"}]"));
        answer("POST", "/api/v2/attention/cancel", ok("null"));
        Activity screen = route("/root/attention", new Bundle());
        assertEquals("atten", backend.last("GET", "/api/v2/my/attention").query("type"));
        android.support.v7.widget.RecyclerView list = screen.findViewById(R.id.rv_content);
        String shown = LoginTest.texts(list);
        assertTrue(shown, shown.contains("Alice") && shown.contains("ink painter") && shown.contains("Bob") && shown.contains("暂无简介"));

        list.getChildAt(0).findViewById(R.id.tv_attention).performClick();
        idle();
        assertEquals("c5", backend.last("POST", "/api/v2/attention/cancel").form("id"));
        shown = LoginTest.texts(list);
        assertFalse(shown, shown.contains("Alice"));
        assertTrue(shown, shown.contains("Bob"));
    }

    @Test
    public void collectedGoodsAreListed() throws Exception {
        logIn();
        answer("GET", "/api/v2/my/goods/collection", ok("[{\"goosdId\":\"g1\",\"collectionId\":\"k1\",\"name\":\"Blue vase\",\"price\":\"88\","
                + "\"photoKeys\":[\"p1.jpg\"]}]"));
        Activity screen = route("/root/mycollection", new Bundle());
        assertEquals("1", backend.last("GET", "/api/v2/my/goods/collection").query("pageIndex"));
        String shown = LoginTest.texts(screen.findViewById(R.id.collection_list));
        assertTrue(shown, shown.contains("Blue vase") && shown.contains("88"));
    }
}
