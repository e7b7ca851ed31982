/*
 * Binds the player after the layout is set and starts it in normal window mode from the intent
 * extras. It releases every player on pause and lets the player take Back before the activity
 * does.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.vellelio.juyiting.R;

/**
 * 视频播放: plays "DATA" (an address or a local path) under the title "video_title".
 */
@Route(path = "/visitor/videoPlay")
public class VideoPlayActivity extends BaseActivity {
    @BindView(R.id.video_view)
    JZVideoPlayerStandard videoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        // Must follow setContentView, otherwise the video_view lookup finds nothing.
        ButterKnife.bind(this);
        videoView.setUp(getIntent().getStringExtra("DATA"), JZVideoPlayer.SCREEN_WINDOW_NORMAL,
                getIntent().getStringExtra("video_title"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // releaseAllVideos is static and stops every player, so playback ends whenever this screen
        // is covered or left.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled Back itself, and then the activity stays
        // open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
