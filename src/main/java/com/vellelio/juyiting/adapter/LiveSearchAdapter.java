/*
 * Binds live search results of two kinds in one list. View type 0 is a live-stream card with
 * cover, avatar, status icon and hot count. View type 1 is a replay row with an embedded video
 * player. The adapter registers as the player's user-action listener. For event types 0, 4 and
 * 101, onEvent finds the row whose mp4 url matches the played url, reports it through updateHot,
 * and adds one to the shown hot count locally without waiting for the server's reply.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZUserAction;
import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.LiveAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.live.LiveListBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.widget.videoplayer.YFVideoPlayerStandard;

import java.util.List;

public class LiveSearchAdapter extends BaseMultiItemQuickAdapter<LiveListBean, BaseViewHolder> implements JZUserAction {

    /**
     * Created once in the constructor and shared by every updateHot call.
     */
    private LiveAPI api;
    public LiveSearchAdapter(@Nullable List<LiveListBean> data) {
        super(data);
        // These type keys must match the item types the beans report, and convert switches on the
        // same two numbers.
        addItemType(0, R.layout.item_live);
        addItemType(1, R.layout.item_live_replay);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(LiveAPI.class);

        JZVideoPlayer.setJzUserAction(LiveSearchAdapter.this);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                Picasso.with(mContext).load(Contain.getImageUrlPrefix(mContext) + item.getCoverKey()).into((ImageView) helper.getView(R.id.iv_item));
                Picasso.with(mContext).load(Contain.getImageUrl(mContext,item.getAvatarKey())).into((ImageView) helper.getView(R.id.iv_photo));
                helper.setText(R.id.tv_item_desc, item.getTitle())
                        .setText(R.id.tv_name, item.getShopname());

                ImageView ivStatus = helper.getView(R.id.iv_live_status);

                //直播状态: living显示播放图标，idle、pausing、disabled显示暂停图标
                if(item.getStatus().equals("idle")){
                    ivStatus.setImageResource(R.mipmap.img_live_suspend);
                }else if(item.getStatus().equals("living")){
                    ivStatus.setImageResource(R.mipmap.img_live_play);
                }else if(item.getStatus().equals("pausing")){
                    ivStatus.setImageResource(R.mipmap.img_live_suspend);
                }else if(item.getStatus().equals("disabled")){
                    ivStatus.setImageResource(R.mipmap.img_live_suspend);
                }
                helper.setText(R.id.tv_hot_num, item.getHot() + "");
                helper.setText(R.id.tv_name,item.getShopname());
                break;
            case 1:
                YFVideoPlayerStandard video = helper.getView(R.id.video);
                // The player gets this exact SHD mp4 url, and onEvent receives the same string
                // back. getItemOnClickPosition must therefore compare against the same getter.
                video.setUp(item.getVcbackVedio().getShdMp4Url(), 1,
                        item.getTitle());

                // The cover uses the image prefix plus the key, while the avatar is built through
                // getImageUrl.
                Glide.with(mContext)
                        .load(Contain.getImageUrlPrefix(mContext) + item.getCoverKey())
                        .apply(new RequestOptions().centerCrop().dontAnimate())
                        .into(video.thumbImageView);

                ImageView photo = helper.getView(R.id.iv_photo);
                ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext,item.getAvatarKey()), photo);
                helper.setText(R.id.tv_item_desc, item.getTitle());
                helper.setText(R.id.tv_hot_num, item.getHot() + "");
                helper.setText(R.id.tv_name,item.getShopname());
                break;
        }
    }
    @Override
    public void onEvent(int type, Object url, int screen, Object... objects) {


        // Only event types 0, 4 and 101 count as a view; any other event is ignored.
        if (type == 0 || 4 == type || 101 == type) {
            List<LiveListBean> data = getData();
            // url is cast to String and matched against each row's mp4 url.
            int this_Position = getItemOnClickPosition((String) url,data);
            // A result of data.size() means no row matched.
            if (this_Position >= data.size()) {
                return;
            }
            // The server is told the replay's lvs video id, not its url.
            updateHot(data.get(this_Position).getLvsVedioId());
            // getViewByPosition returns null for a row that is not laid out. In that case the
            // server is still updated, but no local bump happens.
            TextView hotTextview = (TextView) getViewByPosition(this_Position, R.id.tv_hot_num);
            if(hotTextview != null) {
                // The shown text comes from getHot() + "", so it parses as an integer. For
                // example, "12" becomes "13". Text that is not a number makes parseInt throw.
                hotTextview.setText((Integer.parseInt(hotTextview.getText().toString()) + 1) + "");
            }
        }
    }

    /**
     * Fire-and-forget call to updateReplayHot. Its result is only logged.
     */
    private void updateHot(String videoKey){
        HttpController.getInstance().getService()
                .setRequsetApi(api.updateReplayHot(videoKey))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String returnData) {
                        Log.e("tag", "onSuccessBody");
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        Log.e("tag","onFailed");
                    }
                });
    }
    /**
     * Returns the index of the first row whose SHD mp4 url equals url, or data.size() when none
     * does. Every row scanned before a match, live cards of type 0 included, needs a non-null
     * getVcbackVedio.
     */
    private int getItemOnClickPosition(String url,List<LiveListBean> data) {
        int i = 0;
        for (LiveListBean dataBean : data) {
            if (url.equals(dataBean.getVcbackVedio().getShdMp4Url()))
                return i;
            i++;
        }
        return i;
    }
}
