/*
 * Runs a voice-recording screen: a MediaRecorderEngine records into an AMR file in the cache
 * directory, while the timer text and two spectrum views show progress and amplitude. After that
 * the user can play back, discard or upload the clip. Clicks arrive in onViewClicked, which either
 * drives the engine directly or hands the file to the injected presenter. The presenter answers
 * through the view callbacks lower down, which switch the visible controls between the record
 * layout and the playback layout. onCreateView relies on mAudioRecordPresenter, which is filled
 * only by initDaggerPresenter, and a finished upload returns its key to the caller with result
 * code 102.
 */
package com.vellelio.juyiting.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.mvp.audiorecord.AudioRecordContract;
import com.vellelio.juyiting.mvp.audiorecord.AudioRecordModule;
import com.vellelio.juyiting.mvp.audiorecord.AudioRecordPresenter;
import com.vellelio.juyiting.mvp.audiorecord.DaggerAudioRecordCompnent;
import com.vellelio.juyiting.utils.APPTimeUtils;
import com.vellelio.juyiting.utils.FileUtil;
import com.vellelio.juyiting.widget.audiorecord.MediaRecorderEngine;
import com.vellelio.juyiting.widget.audiorecord.RecorderEngine;
import com.vellelio.juyiting.widget.audiorecord.SpectrumView;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * <p>描述：录音页面</p>
 */
@Route(path = "/root/audiorecord")
public class AudioRecordActivity extends BaseMVPActivity implements AudioRecordContract.iAudioRecordView {

    @BindView(R.id.back_button)
    ImageButton
            mBackButton;
    @BindView(R.id.audio_rec_textview)
    TextView
            mAudioRecTextview;
    @BindView(R.id.audio_rec_ok)
    TextView
            mAudioRecOk;
    @BindView(R.id.record_tips)
    TextView
            mRecordTips;
    @BindView(R.id.audio_rec_cancel)
    QMUIRoundButton
            mAudioRecCancel;
    //录制
    @BindView(R.id.record_imagebutton)
    QMUIRadiusImageView
            mRecordImagebutton;
    //播放
    @BindView(R.id.record_play)
    QMUIRadiusImageView
            mRecordPlay;
    @BindView(R.id.audio_rec_root)
    RelativeLayout
            mAudioRecRoot;
    @BindView(R.id.audio_rec_time)
    TextView
            mAudioRecTime;
    @BindView(R.id.spectrumViewLeft)
    SpectrumView
            mSpectrumViewLeft;
    @BindView(R.id.spectrumViewRight)
    SpectrumView
            mSpectrumViewRight;
    @BindView(R.id.rec_time_view)
    LinearLayout
            mRecTimeView;
    @BindView(R.id.audio_rec_parent)
    LinearLayout
            mAudioRecParent;
    @BindView(R.id.audio_rec_view)
    View
            mAudioRecView;
    /**
     * One file is shared by recording, playback, discard and upload; its name is the creation time
     * in milliseconds, e.g. 12345 gives 12345.amr.
     */
    public File path;

    private MediaRecorderEngine recorderEngine;
    /**
     * Set only when the record button is clicked, from the engine's own state, so it holds the
     * state just before that click.
     */
    public boolean isrecord = false;

    @Inject
    AudioRecordPresenter
            mAudioRecordPresenter;

    /**
     * Filled from the "callback" Intent extra when ARouter.inject runs in onCreateView.
     */
    @Autowired(name = "callback")
    public String callback;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_audio_record);
        // Views are bound before the engine is created because the engine listeners write to these
        // fields.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        path = new File(getCacheDir(), System.currentTimeMillis() + ".amr");
        initRecorderEngine();
        // Asks for storage and audio permissions with request code 401; a denial reaches
        // onPermissionsDenied, which closes the screen.
        mAudioRecordPresenter.requestPermissions("录音需要获取权限，否则无法录音", 401, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Creates the engine with a duration of 300 and routes its amplitude and state callbacks to
     * the views.
     */
    private void initRecorderEngine() {
        recorderEngine = new MediaRecorderEngine(this);
        recorderEngine.setDuring(300);
        recorderEngine.setSoundAmplitudeListener(new RecorderEngine.SoundAmplitudeListener() {
            @Override
            public void onAmplitude(int duration, int amplitudeDecibel, int amplitude) {
                // Each amplitude sample goes to both spectrum views, to the left one through
                // updateForward and to the right one through updateBackward.
                mSpectrumViewLeft.updateForward(amplitude);
                mSpectrumViewRight.updateBackward(amplitude);
            }
        });
        recorderEngine.setRecorderListener(new RecorderEngine.RecorderEngineListener() {
            @Override
            public void onRecorderPrepared() {
            }

            // Swaps the tip for the timer, starts the time text at 00:00 and shows the stop icon
            // on the record button.
            @Override
            public void onRecorderStart() {
                mRecordTips.setVisibility(View.GONE);
                mRecTimeView.setVisibility(View.VISIBLE);
                mAudioRecTextview.setText("点击停止录音");
                mAudioRecTime.setText("00:00");
                mRecordImagebutton.setImageResource(R.mipmap.mine_icon_stop);
            }

            // Switches to the playback layout: the record button and bars are hidden and play, OK
            // and cancel are shown; reCord below reverses these steps.
            @Override
            public void onRecorderStop() {
                mRecordImagebutton.setVisibility(View.GONE);
                mRecordPlay.setVisibility(View.VISIBLE);
                mAudioRecOk.setVisibility(View.VISIBLE);
                mAudioRecCancel.setVisibility(View.VISIBLE);
                mSpectrumViewRight.setVisibility(View.GONE);
                mSpectrumViewLeft.setVisibility(View.GONE);
                mAudioRecTextview.setText("点击播放录音");
                mSpectrumViewLeft.reset();
                mSpectrumViewRight.reset();

            }

            @Override
            public void onRecorderProgress(int second) {
                mAudioRecTime.setText(APPTimeUtils.generateText(second));
            }

            // Returns to the pre-record layout and clears the bars; unlike onRecorderStop it
            // leaves the play, OK and cancel buttons untouched.
            @Override
            public void onRecorderStreamError() {
                mRecordImagebutton.setImageResource(R.mipmap.mine_icon_speech);
                mAudioRecTextview.setText("点击开始录音");
                mRecordTips.setVisibility(View.VISIBLE);
                mRecTimeView.setVisibility(View.GONE);
                mAudioRecTime.setText("00:00");
                mSpectrumViewLeft.reset();
                mSpectrumViewRight.reset();
                Toast.makeText(getContext(), "录音错误", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Builds the Dagger component with a module that holds this view, injects
     * mAudioRecordPresenter, and returns that same instance to the base class.
     */
    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        DaggerAudioRecordCompnent.builder().audioRecordModule(new AudioRecordModule(this)).build().injects(this);
        return mAudioRecordPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Only back, record, play, OK and cancel do anything; the other listed views take the click
     * and do nothing.
     */
    @OnClick({R.id.record_tips, R.id.record_play, R.id.record_imagebutton, R.id.audio_rec_ok, R.id.audio_rec_cancel, R.id.back_button,
            R.id.audio_rec_textview, R.id.spectrumViewLeft, R.id.spectrumViewRight, R.id.audio_rec_root, R.id.audio_rec_parent, R.id.audio_rec_time, R.id.audio_rec_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                // Recording is stopped before the presenter's finishActivity receives the file, so
                // the file is not passed on while it is still being written.
                recorderEngine.stopRecord();
                mAudioRecordPresenter.finishActivity(path);
                finish();
                break;
            case R.id.record_imagebutton:
                // Acts as a toggle: a running recording is stopped and onRecorderStop then changes
                // the layout; otherwise a new recording starts into path.
                isrecord = recorderEngine.isRecording();
                if (isrecord) {
                    recorderEngine.stopRecord();
                    mAudioRecTextview.setText("点击播放录音");
                } else {
                    recorderEngine.startRecord(path.getPath());
                }
                break;
            case R.id.record_play:
                mAudioRecordPresenter.recordPlay(path);
                break;
            case R.id.record_tips:
                break;
            case R.id.audio_rec_time:
                break;
            case R.id.audio_rec_textview:
                break;
            case R.id.audio_rec_ok:
                // The upload takes the path as a string, and a successful result comes back
                // through upLoadAudioComplete.
                mAudioRecordPresenter.upLoadAudioFile(path.toString());
                break;
            case R.id.audio_rec_cancel:
                // The file goes to the presenter's reCord; the view-side reCord method below
                // resets the layout.
                mAudioRecordPresenter.reCord(path);
                break;
            case R.id.spectrumViewLeft:

                break;
            case R.id.spectrumViewRight:

                break;
            case R.id.audio_rec_root:
                break;
            case R.id.audio_rec_parent:
                break;
            case R.id.audio_rec_view:
                break;
        }
    }


    /**
     * The hardware back key is consumed, so the screen can only be left through the back button,
     * which stops recording first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAudioRecordPresenter.onPauseView();
    }


    @Override
    protected void onDestroy() {
        // The recorder is stopped and the presenter is released before the activity's own teardown.
        recorderEngine.stopRecord();
        mAudioRecordPresenter.destroyView();
        super.onDestroy();
    }


    /**
     * Deletes the local file, then puts the key under "audioKey" with result code 102 and closes.
     * setResult delivers the result to whichever activity started this one for a result, whatever
     * component the Intent names.
     */
    @Override
    public void upLoadAudioComplete(String key) {
        FileUtil.deleteFile(path);
        Intent intent = new Intent(AudioRecordActivity.this, AppraiserHelpKampoActivity.class);
        intent.putExtra("audioKey", key);
        setResult(102, intent);
        finish();

    }

    /**
     * Restores the play icon and shows msecond through APPTimeUtils.generateText as the final
     * time.
     */
    @Override
    public void recordPlayEnd(int msecond) {
        mRecordPlay.setImageResource(R.mipmap.mine_icon_play);
        mAudioRecTime.setText(APPTimeUtils.generateText(msecond));
        mAudioRecTextview.setText("点击播放录音");
    }

    /**
     * Shows the stop icon on the play button while playback runs.
     */
    @Override
    public void startPlayRecord(int msencond) {
        mAudioRecTime.setText(APPTimeUtils.generateText(msencond));
        mRecordPlay.setImageResource(R.mipmap.mine_icon_stop);
        mAudioRecTextview.setText("点击停止播放");
    }

    /**
     * Reverses onRecorderStop, bringing back the record button and bars. The play icon is reset so
     * a later playback layout starts from the play look.
     */
    @Override
    public void reCord() {
        mRecordImagebutton.setVisibility(View.VISIBLE);
        mRecordImagebutton.setImageResource(R.mipmap.mine_icon_speech);
        mRecordPlay.setVisibility(View.GONE);
        mRecordPlay.setImageResource(R.mipmap.mine_icon_play);
        mAudioRecOk.setVisibility(View.GONE);
        mAudioRecCancel.setVisibility(View.GONE);
        mSpectrumViewRight.setVisibility(View.VISIBLE);
        mSpectrumViewLeft.setVisibility(View.VISIBLE);
        mAudioRecTime.setText("00:00");
        mAudioRecTextview.setText("点击开始录音");
    }

    /**
     * Shows the play icon again and freezes the time text at msecond.
     */
    @Override
    public void pauseView(int msecond) {
        mRecordPlay.setImageResource(R.mipmap.mine_icon_play);
        mAudioRecTime.setText(APPTimeUtils.generateText(msecond));
    }

    @Override
    public void pausePlayRecord() {
        mRecordPlay.setImageResource(R.mipmap.mine_icon_play);
        mAudioRecTextview.setText("点击播放录音");
    }

    /**
     * Any denial, for any request code, closes the screen once the base class has handled it.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List perms) {
        super.onPermissionsDenied(requestCode, perms);
        finish();
    }

    /**
     * Shows the remaining time, e.g. during 300 and second 120 give generateText(180).
     */
    @Override
    public void runnableUi(int during, int second) {
        mAudioRecTime.setText(APPTimeUtils.generateText(during - second));
    }

}
