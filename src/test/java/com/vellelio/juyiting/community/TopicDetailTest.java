/*
 * Opens the topic page through the router with a topic id and checks what it shows from the
 * backend's replies: the head with the title wrapped as #title#, and the rows of the newest-posts
 * fragment. The second test starts the screen through ARouter and builds the activity from the
 * intent that was started, so it keeps the ActivityController. It then swaps the post list for an
 * empty one and pauses and resumes the screen. The old post row must give way to the empty-list
 * tip.
 */
package com.vellelio.juyiting.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.TopicDetailActivity;
import com.vellelio.juyiting.fragment.topicDetail.NewFrag;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A topic's page (/visitor/topic_detail): its head and its newest posts from the stand-in. */
public class TopicDetailTest extends AppTestBase {

    /** The topic's list of posts holds one post, "my celadon cup" by Mei. */
    private static void answerOnePostByMei() throws Exception {
        // With hasNext false the page holds just this one post and no further page is asked. Both
        // tests use this reply, and the second test replaces it later.
        answer("GET", "/api/posts/list/topic", "{\"hasNext\":false,\"data\":["
                + "{\"id\":\"p1\",\"itemType\":1,\"content\":\"my celadon cup\",\"photos\":[\"c.jpg\"],\"createdAt\":\"2020-05-01T08:30:00.000Z\",\"user\":{\"id\":\"a1\",\"nickname\":\"Mei\"}}]}");
    }

    /** The list of the screen's newest-posts page. */
    private static RecyclerView newPosts(FragmentActivity screen) {
        // Stays null when no NewFrag is attached, and the callers then fail with a
        // NullPointerException rather than an assertion. If more than one NewFrag is attached, the
        // last one in the list wins.
        RecyclerView posts = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewFrag) posts = f.getView().findViewById(R.id.recyclerView);
        }
        return posts;
    }

    @Test
    public void topicShowsItsPosts() throws Exception {
        answer("GET", "/api/posts/topic/t1", "{\"data\":{\"title\":\"Celadon\",\"attentionNum\":5,\"pv\":\"80\",\"postNum\":\"2\"}}");
        answerOnePostByMei();
        Bundle extras = new Bundle();
        extras.putString("id", "t1");
        Activity screen = route("/visitor/topic_detail", extras);

        // The bare title Celadon from the head reply is expected with a # on each side.
        assertEquals("#Celadon#", text(screen.findViewById(android.R.id.content), R.id.tv_topic));
        RecyclerView posts = newPosts((FragmentActivity) screen);
        // Child 0 is the only post row, because the list reply holds just Mei's post.
        assertEquals("my celadon cup", text(posts.getChildAt(0), R.id.tv_content));
        assertEquals("Mei", text(posts.getChildAt(0), R.id.community_item_name));
    }

    @Test
    public void comingBackToATopicWithoutPostsNoLongerShowsTheOldOnes() throws Exception {
        answer("GET", "/api/posts/topic/t1", "{\"data\":{\"title\":\"Celadon\"}}");
        answerOnePostByMei();
        Bundle extras = new Bundle();
        extras.putString("id", "t1");
        ARouter.getInstance().build("/visitor/topic_detail").with(extras).navigation();
        idle();
        // The activity is built from the intent that ARouter started, not through route, so the
        // controller stays in hand for the pause and resume below.
        ActivityController<TopicDetailActivity> controller = Robolectric.buildActivity(TopicDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        idle();

        // The post was deleted meanwhile: coming back to the screen reloads the topic, which has none.
        answer("GET", "/api/posts/list/topic", "{\"hasNext\":false,\"data\":[]}");
        // Pausing and then resuming stands for leaving the screen and coming back; the idle after
        // it lets the reloaded empty reply land.
        controller.pause().resume();
        idle();

        RecyclerView posts = newPosts(controller.get());
        // With no posts the first child must be the tips row, found by tips_tv, instead of Mei's
        // post row.
        assertNotNull(posts.getChildAt(0).findViewById(R.id.tips_tv));
    }
}
