/*
 * Shows the videos that RxUtils reads so the user can pick one. onCreate registers with EventBus,
 * sets up the grid and adapter, then asks RxUtils to scan. The scan's VIDEO_SCAN_COMPLETE event,
 * handled on the main thread, loads the found videos into the adapter. A tap posts the video's
 * path as a VIDEO_BACK event and closes the screen, and onDestroy unregisters.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.util.Utils;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.VideoSelectAdapter;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.utils.RxUtils;
import com.vellelio.juyiting.widget.YFToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 选视频: the videos of the media store that RxUtils keeps, in a grid. A picked video goes back to
 * the form that opened this screen as a VIDEO_BACK event, and the screen closes.
 */
@Route(path = "/root/video_select")
public class VideoSelectActivity extends BaseActivity {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private VideoSelectAdapter videoAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_select);
        ButterKnife.bind(this);
        // Registered before the scan starts, so a completion event posted by the scan can reach
        // onMessageEvent.
        EventBus.getDefault().register(this);
        topbar.setTitleText("选择视频");
        // As many columns as the image picker's cells fit across the screen.
        recyclerView.setLayoutManager(new GridLayoutManager(this, getResources().getDisplayMetrics().widthPixels / Utils.getImageItemWidth(this)));
        // Null data leaves the adapter empty, so the empty view set below shows until a scan
        // result arrives.
        videoAdapter = new VideoSelectAdapter(null, this);
        videoAdapter.bindToRecyclerView(recyclerView);
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        ((TextView) emptyView.findViewById(R.id.tips_tv)).setText("暂无视频");
        videoAdapter.setEmptyView(emptyView);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            ImageItem imageItem = new ImageItem(1);
            imageItem.path = videoAdapter.getItem(position).getPath();
            EventBus.getDefault().post(new CommonEvent(EventConfig.VIDEO_BACK, imageItem));
            finish();
        });
        // Starts the scan; the resulting list is read later, in onMessageEvent.
        RxUtils.getInstance(getApplicationContext()).readVideoFiles();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        // Other CommonEvents are ignored. Calling equals on the constant also copes with a null
        // message.
        if (EventConfig.VIDEO_SCAN_COMPLETE.equals(event.getMessage())) {
            // The adapter gets a copy, so later changes to the list RxUtils keeps do not change
            // the rows directly.
            videoAdapter.setNewData(new ArrayList<>(RxUtils.getInstance(getApplicationContext()).getVideoLists()));
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
