/*
 * Binds appraisal requests to feed cards. Each card shows the question text, the appraiser's
 * avatar and name, a view count and a grid of photos, plus either a voice block or a text hint
 * depending on whether a result audio exists. Tapping any photo requires login and then opens the
 * detail page for that request through ARouter. The voice animation methods share one anim field,
 * so stopVoiceAnim stops only the animation most recently started.
 */
package com.vellelio.juyiting.adapter;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.AppraisalSquareBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.widget.audiorecord.SoundPlayer;

import java.util.ArrayList;
import java.util.List;

public class AppraisalSquareAdapter extends BaseQuickAdapter<AppraisalSquareBean, BaseViewHolder> implements ImageShowAdapter.OnRecyclerViewItemClickListener {
    private ImageShowAdapter imageAdapter;

    private MediaPlayer player;
    private boolean isPlaying = false;
    private SoundPlayer mSoundPlayer;
    private ArrayList<ImageItem> selImageList;

    private AnimationDrawable anim;

    public AppraisalSquareAdapter(@Nullable List<AppraisalSquareBean> data) {
        super(R.layout.item_appraisal_square, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppraisalSquareBean item) {
        // Every card shows the same appraised badge image.
        ImageView iv_result = helper.getView(R.id.iv_result);
        iv_result.setImageResource(R.mipmap.img_appraised);
        // voice_layout and ll_appraisal_content are mutually exclusive. A null or empty result
        // audio shows the text block; otherwise the voice block shows.
        helper.setVisible(R.id.voice_layout, !TextUtils.isEmpty(item.getResultAudio()));
        helper.setVisible(R.id.ll_appraisal_content, TextUtils.isEmpty(item.getResultAudio()));
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        helper.setText(R.id.tv_content, item.getQuestions());
        // The hint text appears only when the result intro is non-empty; otherwise the view is set
        // to an empty string.
        helper.setText(R.id.tv_appraisal_content, !TextUtils.isEmpty(item.getResultIntro()) ? "专家已鉴定，查看点评" : "");

        if (null != item.getAppraiser()) {
            ImageLoaderManager.loadImage(Contain.getImageUrl(mContext, item.getAppraiser().getAvatar_key()), (ImageView) helper.getView(R.id.professor_avatar_view));
            helper.setText(R.id.professor_name_view, item.getAppraiser().getNickname());
        }
        helper.setText(R.id.tv_views, item.getPv() + "人看过");
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        List<String> photoKeys = item.getPhotoKeys();
        // Each photo key becomes a full URL by prepending the image URL prefix from Contain.
        for (int i = 0; i < photoKeys.size(); i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = Contain.getImageUrlPrefix(mContext) + photoKeys.get(i);
            imageItems.add(imageItem);
        }
        // A new image adapter and grid layout manager are built on every bind.
        ImageAdapter imageAdapter = new ImageAdapter(mContext, imageItems, 3);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new ImageAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, ImageItem data, int position) {
                // Logged-out users are sent to login and the navigation is skipped. The tapped
                // position is not used: every photo leads to the same detail page, keyed by the
                // item id.
                if (!LoginManager.getInstance().isLogin()){
                    LoginManager.getInstance().toLogin(mContext);
                    return;
                }
                ARouter.getInstance()
                        .build("/visitor/kampoDetail")
                        .withString("trade", item.getId())
                        .navigation(mContext);
            }
        });
    }

    /**
     * The view's background must be an AnimationDrawable or the cast fails. The drawable is kept
     * so that stopVoiceAnim can stop it later.
     */
    public void playVoiceAnim(ImageView imageView) {
        anim = (AnimationDrawable) imageView.getBackground();
        anim.start();
    }

    public void stopVoiceAnim() {
        // Resets to frame 0 before stopping, so the icon rests on its first frame. Does nothing if
        // no animation was ever started.
        if (anim != null) {
            anim.selectDrawable(0);
            anim.stop();
        }
    }


    /**
     * Implements ImageShowAdapter's listener and opens the full-size preview at the tapped
     * position.
     */
    @Override
    public void onItemClick(View view, ImageItem data, int position) {
        //点击图片查看大图
        preview(position);
    }


    /**
     * Sends the images that have a non-null path, the start position and a from-items flag to
     * ImagePreviewDelActivity under its extra keys.
     */
    private void preview(int position) {
        Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
        ArrayList<ImageItem> previewImageItems = new ArrayList<>();
        for (ImageItem imageItem : imageAdapter.getImages()) {
            if (imageItem.path != null) {
                previewImageItems.add(imageItem);
            }
        }
        intentPreview.putExtra("extra_image_items", previewImageItems);
        intentPreview.putExtra("selected_image_position", position);
        intentPreview.putExtra("extra_from_items", true);
        mContext.startActivity(intentPreview);
    }

}
