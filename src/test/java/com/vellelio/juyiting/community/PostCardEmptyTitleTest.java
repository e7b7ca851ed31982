/*
 * Opens the post-card screen while logged in and taps the title bar's right-hand button with
 * nothing filled in. It expects the empty-title toast and no POST recorded by the backend.
 */
package com.vellelio.juyiting.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Publishing a post card with an empty title says 标题不能为空 and sends nothing. */
public class PostCardEmptyTitleTest extends AppTestBase {

    @Test
    public void emptyTitleRefused() throws Exception {
        logIn();
        Activity screen = route("/root/postcard", new Bundle());

        screen.findViewById(R.id.activity_post_card_title).findViewById(R.id.right_tv).performClick();
        idle();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // A POST on any path fails the test, so an upload begun before the title check would also
        // be caught.
        assertTrue(backend.requests().stream().noneMatch(call -> call.method().equals("POST")));
    }
}
