/*
 * Runs a looping auction-call animation. A per-tick callback advances a shared counter, shows the
 * price panel with one of three backgrounds and labels, and scales the panel in and out. After the
 * third call it schedules the hammer GIF. onResume creates the TimeCountUtils that drives the
 * callback once and then starts it, onPause stops it, and onDestroy drops any pending GIF post.
 * count is not reset on pause, so a resumed screen continues from the tick where it stopped.
 */
package com.vellelio.juyiting.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeCountUtils;

public class GifActivity extends AppCompatActivity {


    @BindView(R.id.iv_hammer)
    ImageView ivHammer;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_auction_money)
    TextView tvAuctionMoney;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    /**
     * The sixth callback brings this to 1, the first call. The values -4 through 12 then form a
     * 17-tick cycle, because case 12 sets it back to -5.
     */
    private int count = -5; // 计数用的
    private AnimatorSet set;
    private boolean isPlay;
    private TimeCountUtils timeCountUtils;
    private final Handler gifHandler = new Handler();
    /**
     * Called by TimeCountUtils on each tick. count is incremented first, so the switch sees the
     * new value. The panel is hidden for count <= 0 and shown from 1 to 12, including 12, where it
     * shrinks away. Negative values fall to default and stay hidden.
     */
    TimeCountUtils.CountCallBack callBack = () -> {
        count++;
        tvTime.setText("计时:" + count);
        llPrice.setVisibility(View.GONE);
        llPrice.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
        switch (count) {
            case 0:
                // Hides the hammer left visible by the previous cycle's GIF, one tick before the
                // next round of calls starts.
                ivHammer.setVisibility(View.GONE);
                break;
            case 1:
                // Each call sets its background and label and then grows the panel. Three ticks
                // later (at 4, 8 and 12) the panel shrinks again, so each call stays up for about
                // three ticks.
                llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_one);
                tvCount.setText("第一次 ");
                startBigAnim();
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                startSmallAnim();
                break;
            case 5:
                llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_two);
                tvCount.setText("第二次 ");
                startBigAnim();
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                startSmallAnim();
                break;
            case 9:
                llPrice.setBackgroundResource(R.mipmap.img_bg_auction_price_three);
                tvCount.setText("第三次 ");
                startBigAnim();
                break;
            case 10:
                break;
            case 11:
                break;
            case 12:
                // The reset happens before the shrink and the GIF, so the next tick yields -4 and
                // the panel stays hidden for five ticks. The 500 ms delay equals the shrink
                // duration, so the hammer appears as the panel finishes collapsing.
                count = -5;
                startSmallAnim();
                // 播放Gif
                gifHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        testGif();
                    }
                }, 500);

                break;
            default:
                llPrice.setVisibility(View.GONE);
                break;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif);
        ButterKnife.bind(this);
        llPrice.setVisibility(View.GONE);

        ivHammer.setVisibility(View.GONE);
    }

    private void testGif() {

        // Loads the hammer GIF with disk caching off and makes the view visible. It then passes
        // the same resource to ImageLoaderManager.playGif with argument 1 and an empty completion
        // listener, so nothing here hides the view again; the case 0 tick does that.
        Glide.with(this).load(R.mipmap.hammer).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(ivHammer);
        ivHammer.setVisibility(View.VISIBLE);
        ImageLoaderManager.playGif(this, R.mipmap.hammer, 1, ivHammer, new ImageLoaderManager.GifListener() {
            @Override
            public void gifPlayComplete() {
            }
        });
    }


    /**
     * Scales the price panel from 0 to full size on both axes over 500 ms. startSmallAnim leaves
     * the panel at scale 0, so each grow starts from where the last shrink ended.
     */
    private void startBigAnim() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(llPrice, "scaleX", 0, 1),//X方向的缩放
                ObjectAnimator.ofFloat(llPrice, "scaleY", 0, 1)//Y方向的缩放
        );
        set.setDuration(500).start();

    }

    private void startSmallAnim() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(llPrice, "scaleX", 1, 0),//X方向的缩放
                ObjectAnimator.ofFloat(llPrice, "scaleY", 1, 0)//Y方向的缩放
        );
        set.setDuration(500).start();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Created only once and reused across resume cycles, so the same callback and count carry
        // on after a pause.
        if (timeCountUtils == null) {
            timeCountUtils = new TimeCountUtils(callBack);
        }
        timeCountUtils.startCount(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timeCountUtils != null) {
            timeCountUtils.stopCount();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes a pending testGif post so it cannot run on a destroyed activity. The timer
        // itself is only stopped in onPause.
        gifHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
