/*
 * Records a video from the camera with MediaRecorder while a SurfaceView shows the preview. The
 * surface callbacks own the camera: surfaceCreated opens it and starts the preview, and
 * surfaceDestroyed releases it, so recording works only while the surface exists. The record
 * button toggles on whether mediaRecorder is null. startRecord unlocks the camera for the
 * recorder, and every path that ends a take locks it back for the preview.
 */
package com.vellelio.juyiting.activity;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.widget.videorecord.SendView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

/**
 * 拍视频: the camera's preview, a button that starts and stops recording into a file of the app,
 * then SendView: back to record again, select to hand the file to the form that opened this screen
 * as a VIDEO_BACK event and close.
 */
@Route(path = "/root/video_record")
public class VideoRecordActivity extends BaseActivity implements SurfaceHolder.Callback {

    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    @BindView(R.id.record_iv)
    ImageView recordIv;
    @BindView(R.id.send_view)
    SendView sendView;
    private Camera camera;
    /**
     * Non-null only while a take runs; each path that ends a take resets it to null, so the next
     * tap starts a new one.
     */
    private MediaRecorder mediaRecorder;
    private File videoFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        ButterKnife.bind(this);
        surfaceView.getHolder().addCallback(this);
        sendView.backLayout.setOnClickListener(v -> {
            sendView.stopAnim();
            recordIv.setVisibility(View.VISIBLE);
        });
        sendView.selectLayout.setOnClickListener(v -> {
            ImageItem imageItem = new ImageItem(1);
            imageItem.path = videoFile.getPath();
            EventBus.getDefault().post(new CommonEvent(EventConfig.VIDEO_BACK, imageItem));
            finish();
        });
    }

    @OnClick(R.id.record_iv)
    public void onViewClicked(View view) {
        if (mediaRecorder == null) {
            startRecord();
        } else {
            stopRecord();
        }
    }

    private void startRecord() {
        // Named by the current time in milliseconds inside the app's cache directory, so each take
        // gets a new file name.
        videoFile = new File(getCacheDir(), System.currentTimeMillis() + ".mp4");
        // setCamera needs the camera unlocked; each end of the take, good or failed, locks it
        // again for the preview.
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(camera);
        // MediaRecorder requires this order: sources, then output format, then encoders and output
        // file, all before prepare. A setter called out of order throws IllegalStateException.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        // 90 degrees matches setDisplayOrientation(90) in surfaceCreated, so the file plays in the
        // orientation the preview showed.
        mediaRecorder.setOrientationHint(90);
        mediaRecorder.setOutputFile(videoFile.getPath());
        mediaRecorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            // When prepare fails, the recorder is dropped and the camera locked back, so the next
            // tap starts afresh.
            mediaRecorder.release();
            mediaRecorder = null;
            camera.lock();
        }
    }

    private void stopRecord() {
        try {
            // stop throws a RuntimeException when the recorder got no valid data, for example when
            // stop follows start too quickly.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // nothing valid was recorded: free the recorder and stay ready to record again
            mediaRecorder.release();
            mediaRecorder = null;
            camera.lock();
            videoFile.delete();
            return;
        }
        // After a good stop, the recorder is freed and the camera goes back to the preview.
        // SendView then replaces the record button and offers back or select.
        mediaRecorder.release();
        mediaRecorder = null;
        camera.lock();
        recordIv.setVisibility(View.GONE);
        sendView.startAnim();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = Camera.open();
        camera.setDisplayOrientation(90);
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // A take still running when the surface goes is released here without stop, because the
        // camera it holds is released next.
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        // Releasing lets other apps open the camera; null marks it closed until the next
        // surfaceCreated.
        camera.release();
        camera = null;
    }
}
