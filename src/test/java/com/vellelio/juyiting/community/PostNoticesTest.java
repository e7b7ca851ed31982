/*
 * Covers the post-notice screen opened from the community tab. Opening it fetches GET
 * /api/posts/allNews with read=true, and each notice's replyer name and comment text appear in its
 * row. A tap on the history control at the end of the list asks for page 2. When that request
 * fails, a second tap asks for page 2 again rather than moving on to page 3.
 */
package com.vellelio.juyiting.community;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.PostMessageActivity;

import org.junit.Test;

/** The post notices (likes, comments of the user's posts) that the community tab's message button opens. */
public class PostNoticesTest extends AppTestBase {

    @Test
    public void postMessageListsTheNotices() throws Exception {
        logIn();
        answer("GET", "/api/posts/allNews", "{\"objects\":["
                + "{\"type\":\"comment\",\"replyerNickname\":\"Mei\",\"createdAt\":\"2020-05-01T08:30:00.000Z\","
                + "\"postComment\":{\"content\":\"lovely glaze\"},\"post\":{\"id\":\"p1\",\"photoKeys\":[\"a.jpg\"]}},"
                + "{\"type\":\"like\",\"replyerNickname\":\"Lin\",\"createdAt\":\"2020-05-02T09:00:00.000Z\","
                + "\"post\":{\"id\":\"p1\",\"photoKeys\":[\"a.jpg\"]}}]}");
        PostMessageActivity screen = route("/root/post_message", new Bundle());

        // The first fetch marks the notices read via the read=true query.
        assertEquals("true", backend.last("GET", "/api/posts/allNews").query("read"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals("Mei", text(list.getChildAt(0), R.id.message_name));
        assertEquals("lovely glaze", text(list.getChildAt(0), R.id.message_content));
        assertEquals("Lin", text(list.getChildAt(1), R.id.message_name));
    }

    @Test
    public void historyPageThatFailedIsAskedForAgain() throws Exception {
        logIn();
        String notice = "{\"objects\":[{\"type\":\"like\",\"replyerNickname\":\"Lin\","
                + "\"createdAt\":\"2020-05-02T09:00:00.000Z\",\"post\":{\"id\":\"p1\",\"photoKeys\":[\"a.jpg\"]}}]}";
        answer("GET", "/api/posts/allNews", notice);
        PostMessageActivity screen = route("/root/post_message", new Bundle());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The last row's first child is the history control that loads older notices.
        View history = ((ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(0);

        // With the reply file removed, the next GET of this path fails.
        backend.file("GET", "/api/posts/allNews").delete();   // the stand-in answers 404
        history.performClick();
        idle();
        answer("GET", "/api/posts/allNews", notice);
        history.performClick();
        idle();

        java.util.List<standin.BackendStandIn.Call> asked = backend.requests("GET", "/api/posts/allNews");
        // The three calls are opening, the failed tap and the retry. Both taps carrying pageIndex
        // "2" shows a failure does not advance the page counter.
        assertEquals(3, asked.size());
        assertEquals("2", asked.get(1).query("pageIndex"));
        assertEquals("2", asked.get(2).query("pageIndex"));
    }
}
