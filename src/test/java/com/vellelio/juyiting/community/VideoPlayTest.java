package com.vellelio.juyiting.community;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.MainActivity;
import com.vellelio.juyiting.activity.VideoPlayActivity;
import com.vellelio.juyiting.fragment.main2.TopicFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jzvd.JZVideoPlayerStandard;

/** A video post of the 社区 feed opens the player screen on its video, under its title. */
public class VideoPlayTest extends AppTestBase {

    @Test
    public void feedVideoOpensThePlayerWithItsTitle() throws Exception {
        answer("GET", "/api/posts/list", "{\"hasNext\":false,\"objects\":[{\"id\":\"p1\",\"itemType\":2,"
                + "\"title\":\"Kiln firing\",\"video\":\"http://cdn.test/kiln.mp4\",\"createdAt\":\"2020-05-01T08:30:00.000Z\","
                + "\"user\":{\"id\":\"a1\",\"nickname\":\"Mei\"}}]}");
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rl_community).performClick();
        idle();
        RecyclerView posts = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof TopicFragment) posts = f.getView().findViewById(R.id.recyclerView);
            }
        }
        posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.community_item_play_img).performClick();
        idle();

        VideoPlayActivity player = open(VideoPlayActivity.class, nextStarted(main));
        JZVideoPlayerStandard video = player.findViewById(R.id.video_view);
        assertEquals("http://cdn.test/kiln.mp4", video.getCurrentUrl());
        assertEquals("Kiln firing", video.titleTextView.getText().toString());
    }
}
