package com.vellelio.juyiting.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.MainActivity;
import com.vellelio.juyiting.activity.VideoPlayActivity;
import com.vellelio.juyiting.fragment.main2.TopicFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jzvd.JZVideoPlayerStandard;

/** The 社区 tab of the main screen: its post list takes the page and draws the stand-in's posts; a video post plays. */
public class CircleTabRowsTest extends AppTestBase {

    @Test
    public void communityTabDrawsItsPosts() throws Exception {
        answer("GET", "/api/posts/list", "{\"hasNext\":false,\"objects\":["
                + "{\"id\":\"p1\",\"itemType\":1,\"content\":\"first words\",\"createdAt\":\"2020-05-01T08:30:00.000Z\",\"user\":{\"id\":\"a1\",\"nickname\":\"Mei\"}},"
                + "{\"id\":\"p2\",\"itemType\":1,\"content\":\"second words\",\"createdAt\":\"2020-05-02T08:30:00.000Z\",\"user\":{\"id\":\"a2\",\"nickname\":\"Lin\"}}]}");
        RecyclerView posts = communityPosts(openCommunityTab());
        assertEquals(2, drawnRows(posts));
        assertEquals("Lin", text(posts.getChildAt(posts.getChildCount() - 1), R.id.community_item_name));
    }

    @Test
    public void feedVideoOpensThePlayerWithItsTitle() throws Exception {
        answer("GET", "/api/posts/list", "{\"hasNext\":false,\"objects\":[{\"id\":\"p1\",\"itemType\":2,"
                + "\"title\":\"Kiln firing\",\"video\":\"http://cdn.test/kiln.mp4\",\"createdAt\":\"2020-05-01T08:30:00.000Z\","
                + "\"user\":{\"id\":\"a1\",\"nickname\":\"Mei\"}}]}");
        MainActivity main = openCommunityTab();
        communityPosts(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.community_item_play_img).performClick();
        idle();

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
        main.findViewById(R.id.tv_attention).performClick();
        idle();

        RecyclerView news = main.findViewById(R.id.rv_information);
        assertEquals(2, drawnRows(news));
        assertEquals("Ink news", text(news.getChildAt(1), R.id.title_tv));
    }

    /** The main screen, started as the launcher does, on its 社区 tab. */
    private static MainActivity openCommunityTab() {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rl_community).performClick();
        idle();
        return main;
    }

    /** The 社区 tab's post list (TopicFragment's). */
    private static RecyclerView communityPosts(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof TopicFragment) return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no post list");
    }

    /** How many rows of the list are laid out with a height inside the list's own (non-zero) height. */
    static int drawnRows(RecyclerView list) {
        assertTrue("list height " + list.getHeight(), list.getHeight() > 0);
        int drawn = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getHeight() > 0 && row.getTop() < list.getHeight()) drawn++;
        }
        return drawn;
    }
}
