/*
 * Opens MainActivity as the launcher does, switches to the community tab and checks what its lists
 * draw from the registered replies. openCommunityTab presses rl_community and idles;
 * communityPosts searches one level of child fragments for TopicFragment's list; drawnRows counts
 * only the rows that take up space inside a laid-out list. posts builds numbered pages of posts,
 * so the paging test can give a first page of ten and a second of two.
 */
package com.vellelio.juyiting.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.LoginActivity;
import com.vellelio.juyiting.activity.MainActivity;
import com.vellelio.juyiting.activity.VideoPlayActivity;
import com.vellelio.juyiting.fragment.main2.TopicFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jzvd.JZVideoPlayerStandard;
import standin.BackendStandIn;

/** The 社区 tab of the main screen: its post list takes the page and draws the stand-in's posts; a video post plays. */
public class CircleTabRowsTest extends AppTestBase {

    @Test
    public void communityTabDrawsItsPosts() throws Exception {
        // This reply is the body itself, with hasNext and objects fields.
        answer("GET", "/api/posts/list", "{\"hasNext\":false,\"objects\":["
                + "{\"id\":\"p1\",\"itemType\":1,\"content\":\"first words\",\"createdAt\":\"2020-05-01T08:30:00.000Z\",\"user\":{\"id\":\"a1\",\"nickname\":\"Mei\"}},"
                + "{\"id\":\"p2\",\"itemType\":1,\"content\":\"second words\",\"createdAt\":\"2020-05-02T08:30:00.000Z\",\"user\":{\"id\":\"a2\",\"nickname\":\"Lin\"}}]}");
        RecyclerView posts = communityPosts(openCommunityTab());
        // Both posts must be drawn, and the last child holds the second post's nickname.
        assertEquals(2, drawnRows(posts));
        assertEquals("Lin", text(posts.getChildAt(posts.getChildCount() - 1), R.id.community_item_name));
    }

    @Test
    public void feedVideoOpensThePlayerWithItsTitle() throws Exception {
        answer("GET", "/api/posts/list", "{\"hasNext\":false,\"objects\":[{\"id\":\"p1\",\"itemType\":2,"
                + "\"title\":\"Kiln firing\",\"video\":\"http://cdn.test/kiln.mp4\",\"createdAt\":\"2020-05-01T08:30:00.000Z\","
                + "\"user\":{\"id\":\"a1\",\"nickname\":\"Mei\"}}]}");
        MainActivity main = openCommunityTab();
        // The play image in the first row of a video post (itemType 2) must start the player.
        communityPosts(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.community_item_play_img).performClick();
        idle();

        // The player is opened with the intent the main screen started, so it gets the post's url
        // and title from there.
        VideoPlayActivity player = open(VideoPlayActivity.class, nextStarted(main));
        JZVideoPlayerStandard video = player.findViewById(R.id.video_view);
        assertEquals("http://cdn.test/kiln.mp4", video.getCurrentUrl());
        assertEquals("Kiln firing", video.titleTextView.getText().toString());
    }

    @Test
    public void newsTabDrawsItsNews() throws Exception {
        answer("GET", "/api/news/list", ok("["
                + "{\"id\":\"n1\",\"type\":\"article\",\"flag\":1,\"title\":\"Kiln news\",\"coverKeys\":[\"k1\"],\"createdAt\":\"2020-05-01T08:30:00.000Z\"},"
                + "{\"id\":\"n2\",\"type\":\"article\",\"flag\":1,\"title\":\"Ink news\",\"coverKeys\":[\"k2\"],\"createdAt\":\"2020-05-02T08:30:00.000Z\"}]"));
        MainActivity main = openCommunityTab();
        // Pressing tv_attention on the main screen brings up the news list.
        main.findViewById(R.id.tv_attention).performClick();
        idle();

        RecyclerView news = main.findViewById(R.id.rv_information);
        assertEquals(2, drawnRows(news));
        assertEquals("Ink news", text(news.getChildAt(1), R.id.title_tv));
    }

    /**
     * Builds a page of posts p<from> through p<to>, both ends included, with a comma before every
     * post but the first; posts(11, 12, false) gives two posts and marks the last page.
     */
    private static String posts(int from, int to, boolean hasNext) {
        StringBuilder posts = new StringBuilder();
        for (int i = from; i <= to; i++) {
            posts.append(i == from ? "" : ",").append("{\"id\":\"p").append(i).append("\",\"itemType\":1,\"content\":\"words ").append(i)
                    .append("\",\"createdAt\":\"2020-05-01T08:30:00.000Z\",\"user\":{\"id\":\"a1\",\"nickname\":\"Mei\"}}");
        }
        return "{\"hasNext\":" + hasNext + ",\"objects\":[" + posts + "]}";
    }

    @Test
    public void aFailedNextPageOfPostsIsAskedAgainNotSkipped() throws Exception {
        // The first page holds ten posts and says more follow.
        answer("GET", "/api/posts/list", posts(1, 10, true));
        RecyclerView posts = communityPosts(openCommunityTab());
        // Removing the registered reply makes the next page request fail.
        backend.file("GET", "/api/posts/list").delete();
        // Only the requests made by the scroll below are kept for the checks.
        backend.clearRequests();

        // Scrolling to the last item, index 9, reaches the end and asks for the next page.
        posts.scrollToPosition(posts.getAdapter().getItemCount() - 1);
        idle();
        // The reply comes back only after the first attempt has failed; the second idle lets the
        // retry receive it.
        answer("GET", "/api/posts/list", posts(11, 12, false));
        idle();

        // More than one request, and all of them for page 2, shows the failed page was asked again
        // instead of moving on to page 3.
        assertTrue(backend.requests("GET", "/api/posts/list").size() > 1);
        for (BackendStandIn.Call call : backend.requests("GET", "/api/posts/list")) {
            assertEquals("2", call.query("pageIndex"));
        }
        // Ten posts from page one plus two from page two make 12.
        assertEquals(12, ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().size());
    }

    @Test
    public void loggedOutFollowOfARecommendedUserOpensLogin() throws Exception {
        // The recommendArr entry adds a recommended-user row right after the one post, at adapter
        // position 1.
        answer("GET", "/api/posts/list", "{\"hasNext\":false,\"objects\":[{\"id\":\"p1\",\"itemType\":1,"
                + "\"content\":\"first words\",\"createdAt\":\"2020-05-01T08:30:00.000Z\",\"user\":{\"id\":\"a1\",\"nickname\":\"Mei\"}}],"
                + "\"recommendArr\":[{\"fanNum\":2,\"postNum\":\"5\",\"user\":{\"id\":\"a2\",\"nickname\":\"Lin\"}}]}");
        MainActivity main = openCommunityTab();
        View recommended = communityPosts(main).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Lin", text(recommended, R.id.tv_name));
        recommended.findViewById(R.id.tv_attention).performClick();
        idle();

        // With no logIn in this test, following the recommended user must start LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** The main screen, started as the launcher does, on its 社区 tab. */
    private static MainActivity openCommunityTab() {
        // rl_community switches the tab, and idle lets the tab's list load its posts.
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rl_community).performClick();
        idle();
        return main;
    }

    /** The 社区 tab's post list (TopicFragment's). */
    private static RecyclerView communityPosts(MainActivity main) {
        // TopicFragment sits in a tab fragment's child manager, so each top-level fragment's
        // children are searched.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof TopicFragment) return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no post list");
    }

    /** How many rows of the list are laid out with a height inside the list's own (non-zero) height. */
    static int drawnRows(RecyclerView list) {
        // A list without height fails here with its height in the message, so it is not read as
        // zero rows.
        assertTrue("list height " + list.getHeight(), list.getHeight() > 0);
        int drawn = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row counts only if it has height and starts above the list's bottom; in a list
            // 1000 pixels high, a row with top 1200 is attached but not counted.
            if (row.getHeight() > 0 && row.getTop() < list.getHeight()) drawn++;
        }
        return drawn;
    }
}
