/*
 * Drives the followed-users and collected-goods screens through their ARouter paths with canned
 * backend JSON, then checks both what the lists show and which requests reach the backend. Each
 * test logs in and sets the answers it needs before routing, then reads back recorded calls to
 * check their query or form values. The paging test deletes an answer so the second page fails,
 * then sets a new one and taps the list's last row to retry. The topic test follows a tap from the
 * followed-topics fragment into the topic detail screen and checks that fragment's list after two
 * follow taps.
 */
package com.vellelio.juyiting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.TopicDetailActivity;
import com.vellelio.juyiting.bean.TopicsData;
import com.vellelio.juyiting.fragment.myfocus.ArtCircleFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The lists of followed users (/root/attention) and collected goods (/root/mycollection). */
public class FollowAndCollectionTest extends AppTestBase {

    @Test
    public void followedUsersAreListedAndOneIsUnfollowed() throws Exception {
        logIn();
        answer("GET", "/api/v2/my/attention", ok("[{\"nickname\":\"Alice\",\"intro\":\"ink painter\",\"userId\":\"u5\",\"commentId\":\"c5\"},"
                + "{\"nickname\":\"Bob\",\"userId\":\"u6\",\"commentId\":\"c6\"}]"));
        answer("POST", "/api/v2/attention/cancel", ok("null"));
        Activity screen = route("/root/attention", new Bundle());
        // The first load, made while the screen opens, must already carry type=atten.
        assertEquals("atten", backend.last("GET", "/api/v2/my/attention").query("type"));
        android.support.v7.widget.RecyclerView list = screen.findViewById(R.id.rv_content);
        String shown = LoginTest.texts(list);
        // The second user has no intro field, so the placeholder text must appear in its row. The
        // message argument prints all shown text if the check fails.
        assertTrue(shown, shown.contains("Alice") && shown.contains("ink painter") && shown.contains("Bob") && shown.contains("暂无简介"));

        // Unfollowing the first row must send that row's commentId (c5), not its userId, and must
        // drop the row from the list.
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

    /**
     * Builds a success envelope holding goods from..to inclusive, skipping the comma before the
     * first item. For example, collected(1, 10) gives ten items and collected(11, 12) gives two.
     */
    private static String collected(int from, int to) {
        StringBuilder goods = new StringBuilder();
        for (int i = from; i <= to; i++) {
            goods.append(i == from ? "" : ",").append("{\"goosdId\":\"g").append(i).append("\",\"collectionId\":\"k").append(i)
                    .append("\",\"name\":\"Vase ").append(i).append("\",\"price\":\"88\",\"photoKeys\":[\"p").append(i).append(".jpg\"]}");
        }
        return ok("[" + goods + "]");
    }

    @Test
    public void aFailedNextPageOfCollectedGoodsIsAskedAgainOnATap() throws Exception {
        logIn();
        answer("GET", "/api/v2/my/goods/collection", collected(1, 10));
        Activity screen = route("/root/mycollection", new Bundle());
        RecyclerView list = screen.findViewById(R.id.collection_list);

        // Deleting the answer file leaves the next collection request without its canned answer.
        backend.file("GET", "/api/v2/my/goods/collection").delete();
        // Scrolling to the last row makes the list ask for page 2, as the next assertion checks.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        assertEquals("2", backend.last("GET", "/api/v2/my/goods/collection").query("pageIndex"));

        answer("GET", "/api/v2/my/goods/collection", collected(11, 12));
        // After the failed page, tapping the last adapter position asks for page 2 again, so
        // pageIndex stays "2". The adapter data grows from 10 to 10 + 2 = 12 items.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        idle();
        assertEquals("2", backend.last("GET", "/api/v2/my/goods/collection").query("pageIndex"));
        assertEquals(12, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void unfollowingAndFollowingAgainAnOpenedTopicLeavesTheOtherTopics() throws Exception {
        logIn();
        answer("GET", "/api/v2/my/attention", ok("[]"));
        // This answer has no code or message fields, unlike the ok() envelope.
        answer("GET", "/api/my/post/attention/topic", "{\"data\":[{\"id\":\"t1\",\"title\":\"Celadon\"},{\"id\":\"t2\",\"title\":\"Jade\"}]}");
        answer("GET", "/api/posts/topic/t1", "{\"data\":{\"title\":\"Celadon\",\"attentionNum\":5,\"attentioned\":true}}");
        FragmentActivity screen = route("/root/attention", new Bundle());
        RecyclerView topics = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ArtCircleFragment) topics = f.getView().findViewById(R.id.rv_content);
        }
        // Measuring and laying out the list by hand at 1000×5000 px gives it child views, so
        // getChildAt(0) finds the t1 row.
        topics.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        topics.layout(0, 0, 1000, 5000);
        topics.getChildAt(0).performClick();
        idle();
        // The tap only records the started intent; open builds the detail screen from that intent.
        Activity topic = open(TopicDetailActivity.class, nextStarted(screen));

        topic.findViewById(R.id.tv_to_attention).performClick();   // unfollows t1
        idle();
        topic.findViewById(R.id.tv_to_attention).performClick();   // follows it again
        idle();
        // Both taps post to the same attention URL, so two requests means each tap sent exactly
        // one.
        assertEquals(2, backend.requests("POST", "/api/posts/topic/t1/attention").size());
        // After the unfollow and the follow that comes back, the fragment's list must hold exactly
        // the other topic, t2.
        assertEquals(Collections.singletonList("Jade"), titles(topics));
    }

    /**
     * Reads titles from the adapter's data, not from row views, so items outside the laid-out area
     * still count.
     */
    private static List<String> titles(RecyclerView topics) {
        List<String> titles = new ArrayList<>();
        for (Object each : ((BaseQuickAdapter<?, ?>) topics.getAdapter()).getData()) {
            titles.add(((TopicsData.DataBean) each).getTitle());
        }
        return titles;
    }
}
