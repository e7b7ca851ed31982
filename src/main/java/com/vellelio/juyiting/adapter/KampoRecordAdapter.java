/*
 * Shows AppraisalRecord rows with the appraiser's avatar, name and title, the result text when
 * present and a voice button when there is result audio. Tapping the voice layout downloads the
 * audio into the cache directory on first use, stores the local path on the item, and plays it
 * through the shared SoundPlayer while animating the button's AnimationDrawable background. The
 * fields anim and playingItem track the one running animation and the item last marked as playing,
 * and markPlaying clears the previous item's play flag when a different one starts. stopPlay
 * releases the player.
 */
package com.vellelio.juyiting.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.AppraisalRecord;
import com.vellelio.juyiting.utils.DownloadUtil;
import com.vellelio.juyiting.widget.audiorecord.SoundPlayer;

import java.util.List;

public class KampoRecordAdapter extends BaseQuickAdapter<AppraisalRecord, BaseViewHolder> {

    /**
     * The animation last started; every voice tap resets it to frame 0 and stops it first, so only
     * one button animates at a time.
     */
    private AnimationDrawable anim;
    /**
     * Starts at -1 and is overwritten by setPlayPosition or by the tapped row's layout position.
     */
    private int playPosition = -1;
    /**
     * Obtained from SoundPlayer.getInstance(), so every row of this adapter drives the same
     * player.
     */
    private SoundPlayer mSoundPlayer;
    /**
     * The item whose play flag was last raised through markPlaying.
     */
    private AppraisalRecord playingItem;

    public KampoRecordAdapter(@Nullable List<AppraisalRecord> data) {
        super(R.layout.item_kampo_record, data);
        mSoundPlayer = SoundPlayer.getInstance();
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppraisalRecord item) {
        ImageView mkampoerIv = helper.getView(R.id.kampoer_iv);
        TextView mkampoerName = helper.getView(R.id.kampoer_name);
        TextView mkampoerLevel = helper.getView(R.id.kampoer_level);
        ImageView mkampoerResult = helper.getView(R.id.kampoer_result);
        TextView mkampoContent = helper.getView(R.id.kampo_content);
        FrameLayout mkampoVoice = helper.getView(R.id.voice_layout);
        RelativeLayout mkampoVoiceRl = helper.getView(R.id.kampo_voice_rl);
        TextView mkampoVoiceTime = helper.getView(R.id.voice_time);
        ImageView mkampoVoiceButton = helper.getView(R.id.voice_button);

        mkampoerName.setText(item.getNickname());
        mkampoerLevel.setText(item.getHonoraryname());
        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getAvatarKey())).into(mkampoerIv);
        // The result icon is hidden for every row.
        mkampoerResult.setVisibility(View.GONE);
        if (TextUtils.isEmpty(item.getResultIntro())) {
            mkampoContent.setVisibility(View.GONE);
        } else {
            mkampoContent.setText(item.getResultIntro());
            mkampoContent.setVisibility(View.VISIBLE);

        }
        // The voice block is shown only when there is a remote audio key.
        if (TextUtils.isEmpty(item.getResultAudio())) {
            mkampoVoiceRl.setVisibility(View.GONE);
        } else {
            mkampoVoiceRl.setVisibility(View.VISIBLE);
        }


        // Two paths follow: with no local audio path the file is downloaded first, otherwise the
        // cached file is played. On both paths a tap on an item already flagged as playing clears
        // the flag and calls toggle on the player instead of starting over.
        mkampoVoice.setOnClickListener(v -> {

            //直接写入anim选择drawable并强制停止
            playPosition = helper.getLayoutPosition();//放在网络请求之前，及时校验索引
            if (TextUtils.isEmpty(item.getAudioPath())) {//先加载网络音频
                if (anim != null) {
                    anim.selectDrawable(0);
                    anim.stop();
                }
                if (item.isPlay()) {
                    item.setPlay(false);
                    mSoundPlayer.toggle();
                    return;
                }
                // The flag is raised before the download starts, so a second tap before it
                // finishes takes the toggle path above.
                item.setPlay(true);

                // The URL is the image URL prefix followed by the stored audio key.
                downLoadVoice(Contain.getImageUrlPrefix(mContext) + item.getResultAudio(), new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String filePath) {
                        // Storing the local path sends every later tap on this item to the else
                        // branch, skipping the download.
                        item.setAudioPath(filePath);
                        markPlaying(item);
                        mSoundPlayer.setPath(filePath.toString());
                        // Both end handling and animation start go through runOnUiThread on
                        // mContext cast to Activity, so this adapter's context must be an Activity
                        // or the cast throws.
                        mSoundPlayer.setOnPlayEndListener(new SoundPlayer.OnPlayEndListener() {
                            @Override
                            public void onPlayEnd() {
                                item.setPlay(false);
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (anim != null) {
                                            anim.selectDrawable(0);
                                            anim.stop();
                                        }
                                    }
                                });
                            }
                        });
                        mSoundPlayer.play();

                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The button's background must be an AnimationDrawable for this
                                // cast to succeed.
                                anim = (AnimationDrawable) mkampoVoiceButton.getBackground();
                                anim.start();
                            }
                        });

                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadFailed() {
                        // A failed download only lowers the flag; the path stays empty, so the
                        // next tap downloads again.
                        item.setPlay(false);
                    }
                });
            } else {//再次点击,开始播放
                // The cached-file path: the animation is reset first, then the tap either toggles
                // the player or starts a new playback.
                if (anim != null) {
                    anim.selectDrawable(0);
                    anim.stop();
                }
                if (item.isPlay()) {
                    item.setPlay(false);
                    mSoundPlayer.toggle();
                } else {
                    item.setPlay(true);
                    markPlaying(item);
                    mSoundPlayer.setPath(item.getAudioPath());
                    mSoundPlayer.setOnPlayEndListener(new SoundPlayer.OnPlayEndListener() {
                        @Override
                        public void onPlayEnd() {
                            item.setPlay(false);
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (anim != null) {
                                        anim.selectDrawable(0);
                                        anim.stop();
                                    }
                                }
                            });
                        }
                    });
                    mSoundPlayer.play();
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            anim = (AnimationDrawable) mkampoVoiceButton.getBackground();
                            anim.start();
                        }
                    });
                }
            }
        });
    }


    /**
     * Keeps at most one item flagged through this method: a different earlier item has its flag
     * cleared before the new one is recorded, and marking the same item again changes nothing.
     */
    private void markPlaying(AppraisalRecord item) {
        if (playingItem != null && playingItem != item) {
            playingItem.setPlay(false);
        }
        playingItem = item;
    }

    /**
     * Saves into the context's cache directory; the listener gets the local file path on success.
     */
    public void downLoadVoice(String url, DownloadUtil.OnDownloadListener listener) {
        DownloadUtil.getInstance().download(url, mContext.getCacheDir().toString(), listener);
    }

    /**
     * Releases the shared player; item flags and the animation are left as they are.
     */
    public void stopPlay() {
        if (mSoundPlayer != null) {
            mSoundPlayer.release();
        }

    }
}
