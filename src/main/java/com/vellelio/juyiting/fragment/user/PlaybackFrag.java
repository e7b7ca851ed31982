/*
 * Lists one user's past broadcasts as playable video rows: the live list is requested with the
 * value "back", and more rows load on scroll. Once the view exists, setData resets to page 1 and
 * fetches. onLoadMoreRequested advances mPage and fetches again; page 1 replaces the list and
 * later pages are appended. A child-detach listener releases playback when the row holding the
 * playing video scrolls away, unless that video is full screen. setJzUserAction registers the
 * adapter as the video player's user-action listener.
 */
package com.vellelio.juyiting.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.fragment.BaseFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.UserPlayBackAdapter;
import com.vellelio.juyiting.api.LiveAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.live.LiveListBean;

import java.util.List;

public class PlaybackFrag extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView rvContent;
    private UserPlayBackAdapter adapter;
    private int mPage = 1;
    private LiveAPI api;
    private String mUserId;

    public static PlaybackFrag newInstance() {
        return new PlaybackFrag();
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.frag_user_playback);
        initView();
        initListener();
    }

    private void initListener() {
        rvContent.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            // Nothing is needed when a row appears; only detaching matters.
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayer jzVideoPlayer = view.findViewById(R.id.video);
                // A row qualifies only if its player holds the data source the shared media
                // manager is playing now. Rows without a video view, or playing something else,
                // are left alone.
                if (jzVideoPlayer != null && JZUtils.dataSourceObjectsContainsUri(jzVideoPlayer.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
                    // A full-screen video is spared, so rows scrolling behind it do not stop it.
                    if (currentJzvd != null && currentJzvd.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                        // Releases every player, not just the one in the detached row.
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });
    }

    private void initView() {
        rvContent = findViewById(R.id.rv_content);
        adapter = new UserPlayBackAdapter(null);
        adapter.bindToRecyclerView(rvContent);
        adapter.setEmptyView(R.layout.layout_usercenter_empty);
        adapter.setOnLoadMoreListener(this, rvContent);
        // getLiveList also builds the API lazily, so a request always has an API to call.
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(LiveAPI.class);
    }

    public void setData(String mUserId) {
        if (adapter != null) {
            mPage = 1;
            this.mUserId = mUserId;
            getLiveList();
        }
    }

    /**
     * Does nothing until onCreateView has built the adapter.
     */
    public void setJzUserAction() {
        if (adapter != null) JZVideoPlayer.setJzUserAction(adapter);
    }

    @Override
    public void onLoadMoreRequested() {
        mPage++;
        getLiveList();
    }

    public void getLiveList() {
        if (api == null) {
            api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(LiveAPI.class);
        }
        // The page sent and the replace-or-append choice both come from mPage. The choice reads it
        // again when the reply arrives.
        HttpController.getInstance().getService()
                .setRequsetApi(api.liveList(mPage, "back", mUserId))
                .call(new HttpResponseBodyCall<ResponseData<List<LiveListBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<LiveListBean>> body) {
                        List<LiveListBean> data = body.getData();
                        if (mPage == 1) {
                            adapter.setNewData(data);
                        } else {
                            // An empty later page ends load-more. A non-empty one is appended and
                            // load-more is armed again.
                            if (data.size() == 0) adapter.loadMoreEnd();
                            else {
                                adapter.addData(data);
                                adapter.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        // Any failure, including on page 1, ends load-more, so scrolling requests
                        // no further pages.
                        adapter.loadMoreEnd();
                    }
                });
    }
}
