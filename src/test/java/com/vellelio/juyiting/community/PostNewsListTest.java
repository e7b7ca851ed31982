/*
 * Shows that the likes screen and the comments screen both list the rows of GET
 * /api/posts/allNews, each path asking with its own type query. It also checks that tapping an
 * appraiser's avatar in row 0 starts a screen with that appraiser's id. shownList logs in, primes
 * the reply, routes, checks the type sent and requires a nonzero list height before returning the
 * list.
 */
package com.vellelio.juyiting.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;

import org.junit.Test;

/** The likes and the comments on my posts list their rows on the screen. */
public class PostNewsListTest extends AppTestBase {
    /**
     * Only the first entry has a replyer, of type appraiser with id p9, which is why the avatar
     * taps use row 0.
     */
    private static final String NEWS = "{\"objects\":["
            + "{\"replyerNickname\":\"Mei\",\"replyer\":{\"type\":\"appraiser\",\"id\":\"p9\"},\"createdAt\":\"2020-05-01T08:30:00.000Z\",\"post\":{\"type\":\"post\",\"content\":\"first\",\"photos\":[],\"photoKeys\":[]},\"postComment\":{\"content\":\"nice\"}},"
            + "{\"replyerNickname\":\"Lan\",\"createdAt\":\"2020-05-02T09:00:00.000Z\",\"post\":{\"type\":\"post\",\"content\":\"second\",\"photos\":[],\"photoKeys\":[]},\"postComment\":{\"content\":\"good\"}}]}";

    private static RecyclerView shownList(String path, String type) throws Exception {
        logIn();
        answer("GET", "/api/posts/allNews", NEWS);
        Activity screen = route(path, new Bundle());
        // The query type must be "like" or "comment", matching the routed path.
        assertEquals(type, backend.last("GET", "/api/posts/allNews").query("type"));
        RecyclerView list = screen.findViewById(R.id.all_comment_recyclerView);
        // The message carries the measured height, so a failure shows the actual value.
        assertTrue("list height " + list.getHeight(), list.getHeight() > 0);
        return list;
    }

    @Test
    public void likesShowTheirRows() throws Exception {
        RecyclerView list = shownList("/root/all_like_list", "like");
        assertEquals(2, list.getChildCount());
        assertEquals("Lan", text(list.getChildAt(1), R.id.item_like_nickname));
    }

    private static String professorOpenedBy(RecyclerView list, int avatar) {
        list.getChildAt(0).findViewById(avatar).performClick();
        idle();
        // The cast assumes the list's context is the activity that hosts it.
        return nextStarted((Activity) list.getContext()).getStringExtra("professorId");
    }

    @Test
    public void anAppraisersAvatarInTheLikesAndCommentsOpensTheirProfessorPage() throws Exception {
        // shownList runs twice in one test, logging in and routing afresh for the comments screen.
        assertEquals("p9", professorOpenedBy(shownList("/root/all_like_list", "like"), R.id.item_like_avatar));
        assertEquals("p9", professorOpenedBy(shownList("/root/all_comment_list", "comment"), R.id.item_comment_avatar));
    }

    @Test
    public void commentsShowTheirRows() throws Exception {
        RecyclerView list = shownList("/root/all_comment_list", "comment");
        assertEquals(2, list.getChildCount());
        assertTrue(list.getChildAt(1).getHeight() > 0);
    }
}
