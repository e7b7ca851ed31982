/*
 * Binds knowledge-video rows to one list layout. Each row gets a player set up from the item's
 * first video key, a still thumbnail, the shop owner's avatar and name, a title and a play count.
 * The constructor passes the adapter to JZVideoPlayer's static setter, so player user actions are
 * reported to this adapter's onEvent. Taps on the player and avatar reach the base adapter's
 * child-click listener. requestReplayAdd reports a click for a key and writes the play count
 * returned by the server into the TextView it is given.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.LiveAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.KnowledgeVideo;
import com.vellelio.juyiting.bean.ReplayViewBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.widget.videoplayer.YFVideoPlayerStandard;

import java.util.List;

public class LiveReplayAdapter extends BaseQuickAdapter<KnowledgeVideo.DataBean, BaseViewHolder> implements JZUserAction {

    /**
     * Overwritten by every convert call, so it holds the play-count view of whichever row was
     * bound most recently.
     */
    private TextView mHotText;
    private OnItemClickListener onItemClickListener;

    /**
     *知识点点击热度
     */
    private LiveAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(LiveAPI.class);
    /**
     * Every row uses item_live_replay.
     */
    public LiveReplayAdapter(@Nullable List<KnowledgeVideo.DataBean> data) {
        super(R.layout.item_live_replay, data);
        JZVideoPlayer.setJzUserAction(LiveReplayAdapter.this);
    }

    /**
     * Like mHotText, this is replaced on each bind and so refers to the last bound item, not to a
     * tapped one.
     */
    private KnowledgeVideo.DataBean item;
    @Override
    protected void convert(BaseViewHolder helper, KnowledgeVideo.DataBean item) {
        this.item = item;
        YFVideoPlayerStandard video = helper.getView(R.id.video);
        // Only the first video key is used. Rows with a null or empty key list get a player with
        // no url and no thumbnail.
        if(item.getVideoKeys() != null && item.getVideoKeys().size() > 0) {
            // The video url is built with the same Contain.getImageUrl helper used for images. The
            // player gets screen mode 1 and an empty title.
            video.setUp(Contain.getImageUrl(mContext,item.getVideoKeys().get(0)), 1,
                    "");

            // The thumbnail reuses the video url with a vframe/jpg query appended, so the image
            // server returns a still image from the video. Glide then crops it to fill the view.
            Glide.with(mContext)
                    .load(Contain.getImageUrl(mContext,item.getVideoKeys().get(0))+ "?vframe/jpg/offset/2")
                    .apply(new RequestOptions().dontAnimate().centerCrop())
                    .into(video.thumbImageView);
        } else {
            // View holders are recycled. Clearing the url, the pending Glide request and the
            // drawable keeps a previous row's video and thumbnail from showing here.
            video.setUp((String) null, 1, "");
            Glide.with(mContext).clear(video.thumbImageView);
            video.thumbImageView.setImageDrawable(null);
        }
        mHotText = helper.getView(R.id.tv_hot_num);
        ImageView photo = helper.getView(R.id.iv_photo);

        // When shop or user is null, neither the avatar nor the name is set, so these views keep
        // whatever they last showed.
        if(item.getShop() != null && item.getShop().getUser() != null) {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext,item.getShop().getUser().getAvatarKey()), photo);
            helper.setText(R.id.tv_name, item.getShop().getName());
        }
        // These ids must be registered here for the base adapter's child-click listener to receive
        // taps on them.
        helper.addOnClickListener(R.id.video);
        helper.addOnClickListener(R.id.iv_photo);
        helper.setText(R.id.tv_item_desc, item.getTitle());
        // The count is turned into a String, so the CharSequence overload of setText is used
        // rather than the int overload, which takes a string resource id.
        helper.setText(R.id.tv_hot_num, item.getPlayCount()+"");
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Callback contract that hands over the tapped video's key and the play-count view to update.
     */
    public interface OnItemClickListener{
        void onItemClick(String videoKey, TextView hotTextview);
    }
    /**
     * Sends updateKnowLedgeHot for the key asynchronously through the shared api field. Success
     * and failure are only logged, and no view is changed.
     */
    private void updateHot(String videoKey){
        HttpController.getInstance().getService()
                .setRequsetApi(api.updateKnowLedgeHot(videoKey))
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
    @Override
    public void onEvent(int type, Object url, int screen, Object... objects) {
    }

    /**
     * Builds its own LiveAPI and calls liveClick with the key. On success it shows the server's
     * play count in textView; textView is final so the callback can reach it. On failure only the
     * base handler runs, and the text stays as it was.
     */
    public void requestReplayAdd(String key,final TextView textView){
        LiveAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(LiveAPI.class);
        HttpController.getInstance().getService()
                .setRequsetApi(api.liveClick(key))
                .call(new HttpResponseBodyCall<ReplayViewBean>() {
                    @Override
                    public void onSuccessBody(ReplayViewBean returnData) {
                        textView.setText(returnData.getPlayCount()+"");
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                    }
                });
    }
    /**
     * Linear search for the item whose first-key url equals url. When nothing matches it returns
     * data.size(), so callers must bounds-check the result. Every item scanned before a match
     * needs a non-empty video key list.
     */
    private int getItemOnClickPosition(String url,List<KnowledgeVideo.DataBean> data) {
        int i = 0;
        for (KnowledgeVideo.DataBean dataBean : data) {
            if (url.equals(Contain.getImageUrl(APP.getContext(), dataBean.getVideoKeys().get(0))))
                return i;
            i++;
        }
        return i;
    }
}
