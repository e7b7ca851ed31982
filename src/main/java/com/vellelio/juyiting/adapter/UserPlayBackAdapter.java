/*
 * Shows a user's live replays as inline video players and bumps each replay's hot count when
 * playback events arrive. The constructor registers this adapter through JZVideoPlayer's static
 * setter as the user action listener, so onEvent receives the players' events. onEvent finds the
 * item by its video URL, reports the view to the server through updateHot and raises the visible
 * count locally.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.TextView;

import cn.jzvd.JZUserAction;
import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.LiveAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.live.LiveListBean;
import com.vellelio.juyiting.widget.videoplayer.YFVideoPlayerStandard;

import java.util.List;

public class UserPlayBackAdapter extends BaseQuickAdapter<LiveListBean,BaseViewHolder> implements JZUserAction {
    private LiveAPI api;

    public UserPlayBackAdapter(@Nullable List<LiveListBean> data) {
        super(R.layout.item_user_play_back, data);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(LiveAPI.class);
        JZVideoPlayer.setJzUserAction(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean item) {
        YFVideoPlayerStandard videoPlayer = helper.getView(R.id.video);
        // The player is set up with the replay's mp4 URL and title, and its thumbnail is loaded
        // center-cropped from the image prefix plus the cover key.
        videoPlayer.setUp(item.getVcbackVedio().getShdMp4Url(), 1,item.getTitle());
        Glide.with(mContext).load(Contain.getImageUrlPrefix(mContext) + item.getCoverKey()).apply(new RequestOptions().centerCrop()).into(videoPlayer.thumbImageView);
        helper.setText(R.id.tv_item_desc, item.getTitle());

        helper.setText(R.id.tv_hot_num, item.getHot()+"");
    }

    /**
     * Success and failure are only logged, and the local count is raised either way.
     */
    private void updateHot(String vedioId) {
        HttpController.getInstance().getService().setRequsetApi(api.updateReplayHot(vedioId))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String bean) {
                        Log.e("tag","onSuccessBody");
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        Log.e("tag","onFailed");
                    }
                });
    }

    @Override
    public void onEvent(int type, Object url, int screen, Object... objects) {
        // Only event types 0, 4 and 101 count as a view; all others are ignored.
        if(type == 0 ||
                4 == type||101 == type){
            try {
                List<LiveListBean> liveListBeans = getData();
                int index = getItemOnClickPosition((String) url, liveListBeans);
                String vedioId =liveListBeans.get(index).getLvsVedioId();
                updateHot(vedioId);
                // getViewByPosition returns null for a row that is not on screen, and then only
                // the server is told. Otherwise the shown number is parsed and raised by one, so
                // "12" becomes "13". Text that is not an integer throws and is caught below.
                TextView tvHot = (TextView) getViewByPosition(index, R.id.tv_hot_num);
                if(tvHot!=null){
                    String bp = tvHot.getText().toString();
                    String hot = (Integer.parseInt(bp) + 1) + "";
                    tvHot.setText(hot);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the index of the first item whose mp4 URL equals url. With no match it returns the
     * list size, which makes the get in onEvent throw into its catch.
     */
    private int getItemOnClickPosition(String url, List<LiveListBean> liveListBeans) {
        int index = 0;
        for (LiveListBean liveListBean : liveListBeans) {
            if(url.equals(liveListBean.getVcbackVedio().getShdMp4Url())){
                break;
            }
            index = index + 1;
        }
        return index;
    }
}
