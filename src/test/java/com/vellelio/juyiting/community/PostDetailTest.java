/*
 * Exercises post p1's detail screen: its body and comment list, sending a comment and a reply,
 * retrying a failed comment page from the list footer, and the menus shown to a viewer who owns
 * neither the post nor the comment. openPost primes the post and its first comment page, then
 * routes with the id extra. comments finds the comment list inside the CommentFrag fragment rather
 * than in the activity's own layout.
 */
package com.vellelio.juyiting.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.fragment.postDetail.CommentFrag;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.BackendStandIn;

/** A post's detail (/visitor/post_detail_new) with its comments, and a comment and a reply sent from it. */
public class PostDetailTest extends AppTestBase {
    /**
     * The last test swaps the author id by plain text replacement, so the quoted "a1" must occur
     * only once in this string.
     */
    static final String POST = "{\"id\":\"p1\",\"itemType\":1,\"content\":\"a blue bowl\",\"photos\":[\"b.jpg\"],"
            + "\"createdAt\":\"2020-05-01T08:30:00.000Z\",\"commentCount\":\"2\",\"user\":{\"id\":\"a1\",\"nickname\":\"Mei\"}}";
    /**
     * With hasNext false, this single page is the whole list; "a2" occurs once so the last test
     * can replace it.
     */
    static final String COMMENTS = "{\"hasNext\":false,\"objects\":["
            + "{\"id\":\"c1\",\"content\":\"lovely glaze\",\"nickname\":\"Bo\",\"userX\":\"a2\"},"
            + "{\"id\":\"c2\",\"content\":\"which kiln?\",\"nickname\":\"Lin\",\"userX\":\"a3\"}]}";

    private Activity openPost() throws Exception {
        answer("GET", "/api/posts/p1", POST);
        answer("GET", "/api/posts/p1/comments", COMMENTS);
        Bundle extras = new Bundle();
        extras.putString("id", "p1");
        return route("/visitor/post_detail_new", extras);
    }

    /**
     * Returns null when no CommentFrag is attached; callers dereference the result unchecked, so a
     * missing fragment surfaces as a NullPointerException.
     */
    private static RecyclerView comments(Activity screen) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) screen)
                .getSupportFragmentManager().getFragments()) {
            // The id is looked up in the fragment's own view, so this finds the comment list even
            // if the activity holds other views with the same id.
            if (f instanceof CommentFrag) return f.getView().findViewById(R.id.recyclerView);
        }
        return null;
    }

    @Test
    public void detailShowsThePostAndItsComments() throws Exception {
        // Runs without logIn, reading the post through the /visitor path.
        Activity screen = openPost();
        assertEquals("a blue bowl", text(screen.getWindow().getDecorView(), R.id.tv_content));
        assertEquals("Mei", text(screen.getWindow().getDecorView(), R.id.community_item_name));
        RecyclerView list = comments(screen);
        assertEquals("lovely glaze", text(list.getChildAt(0), R.id.comment));
        assertEquals("Lin", text(list.getChildAt(1), R.id.user_nike));
    }

    @Test
    public void commentAndReplyAreSent() throws Exception {
        logIn();
        Activity screen = openPost();
        // The tap opens the input; idle lets it appear before et_replay is filled.
        screen.findViewById(R.id.tv_input).performClick();
        idle();
        ((EditText) screen.findViewById(R.id.et_replay)).setText("nice one");
        screen.findViewById(R.id.tv_replay).performClick();
        idle();
        BackendStandIn.Call comment = backend.last("POST", "/api/posts/p1/comments");
        assertEquals("nice one", comment.form("content"));
        // A top-level comment sends belongTo as an empty string, not leaving it out.
        assertEquals("", comment.form("belongTo"));

        // Replying to the first comment sends it as the one the reply belongs to.
        comments(screen).getChildAt(0).findViewById(R.id.iv_comment).performClick();
        idle();
        ((EditText) screen.findViewById(R.id.et_replay)).setText("thanks Bo");
        screen.findViewById(R.id.tv_replay).performClick();
        idle();
        BackendStandIn.Call reply = backend.last("POST", "/api/posts/p1/comments");
        assertEquals("thanks Bo", reply.form("content"));
        assertEquals("c1", reply.form("belongTo"));
        // Exactly one GET of c1 is allowed after the reply; a repeated fetch would make the count
        // 2.
        assertEquals(1, backend.requests("GET", "/api/posts/comments/c1").size());
    }

    @Test
    public void aCommentPageThatFailedIsAskedAgainFromTheFooter() throws Exception {
        // Ten comments with hasNext true fill page 1 (positions 0–9), so scrolling to position 10
        // reaches the footer and asks for page 2.
        StringBuilder page = new StringBuilder("{\"hasNext\":true,\"objects\":[");
        for (int i = 1; i <= 10; i++) {
            page.append(i > 1 ? "," : "").append("{\"id\":\"c").append(i).append("\",\"content\":\"comment ").append(i)
                    .append("\",\"nickname\":\"Bo\",\"userX\":\"a2\"}");
        }
        answer("GET", "/api/posts/p1", POST);
        answer("GET", "/api/posts/p1/comments", page.append("]}").toString());
        Bundle extras = new Bundle();
        extras.putString("id", "p1");
        Activity screen = route("/visitor/post_detail_new", extras);
        RecyclerView list = comments(screen);

        // The second page fails: the footer offers to ask again, and a tap asks for that page.
        answerHeaders("GET", "/api/posts/p1/comments", "Status: 500");
        list.scrollToPosition(10);
        idle();
        // Headers are cleared before the tap, so the retry gets the one-item page instead of
        // another 500.
        answerHeaders("GET", "/api/posts/p1/comments", "");
        answer("GET", "/api/posts/p1/comments", "{\"hasNext\":false,\"objects\":["
                + "{\"id\":\"c11\",\"content\":\"comment 11\",\"nickname\":\"Lin\",\"userX\":\"a3\"}]}");
        // The last child is the footer row that now offers the retry.
        list.getChildAt(list.getChildCount() - 1).performClick();
        idle();

        java.util.List<BackendStandIn.Call> asked = backend.requests("GET", "/api/posts/p1/comments");
        // The three GETs are page 1, the failed page 2 and the retried page 2; the third carrying
        // pageIndex "2" shows the failed page was not skipped.
        assertEquals(3, asked.size());
        assertEquals("2", asked.get(2).query("pageIndex"));
        list.scrollToPosition(10);
        idle();
        // Position 10 now holds c11, the only item of the retried page.
        assertEquals("comment 11", text(list.findViewHolderForAdapterPosition(10).itemView, R.id.comment));
    }

    @Test
    public void anotherUsersPostAndCommentOfferReportNotDelete() throws Exception {
        logIn();
        // Replaces the logged-in user with id u1, so ownership is judged against u1.
        com.vellelio.juyiting.APP.getInstance().onlySetUser(new com.google.gson.Gson().fromJson(
                "{\"user\":{\"id\":\"u1\"}}", com.vellelio.juyiting.bean.UserData.class));
        // Both authors' ids end with the viewer's id "u1" but are other users.
        answer("GET", "/api/posts/p1", POST.replace("\"a1\"", "\"au1\""));
        answer("GET", "/api/posts/p1/comments", COMMENTS.replace("\"a2\"", "\"bu1\""));
        Bundle extras = new Bundle();
        extras.putString("id", "p1");
        Activity screen = route("/visitor/post_detail_new", extras);

        // The top bar's rl_right opens the post menu, whose delete entry is rl_delete2.
        screen.findViewById(R.id.topbar).findViewById(R.id.rl_right).performClick();
        idle();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rl_report).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.rl_delete2).getVisibility());

        // A comment's iv_more opens its own menu, which uses rl_delete rather than rl_delete2.
        comments(screen).getChildAt(0).findViewById(R.id.iv_more).performClick();
        idle();
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rl_report).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.rl_delete).getVisibility());
    }
}
