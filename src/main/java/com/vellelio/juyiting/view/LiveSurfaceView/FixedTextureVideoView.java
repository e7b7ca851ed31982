/*
 * Playback needs both a path and a surface: open runs from setVideoPath and again from
 * onSurfaceTextureAvailable, and does nothing until both exist. Each open releases the old player
 * and prepares a new one asynchronously; a start call before preparation only sets a flag that
 * onPrepared honours. When the texture is destroyed, the player and surface are released, and a
 * new texture reopens the stored path.
 */
package com.vellelio.juyiting.view.LiveSurfaceView;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

/**
 * Video view on a TextureView and MediaPlayer whose buffer size can be fixed (setFixedSize), so
 * the picture fills the view at a set size. setVideoPath then start plays a file or stream.
 */
public class FixedTextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private String path;
    /**
     * Set by a start call that came before preparation finished; setVideoPath clears it, so start
     * must follow setVideoPath.
     */
    private boolean startWhenReady;
    private boolean prepared;
    private int fixedWidth;
    private int fixedHeight;

    public FixedTextureVideoView(Context context) {
        this(context, null);
    }

    public FixedTextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedTextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** Fixes the buffer size of the video surface; 0 keeps the view's size. */
    public void setFixedSize(int width, int height) {
        fixedWidth = width;
        fixedHeight = height;
        SurfaceTexture texture = getSurfaceTexture();
        // Without a texture yet, the size is only stored, and onSurfaceTextureAvailable applies
        // it.
        if (texture != null && width > 0 && height > 0) texture.setDefaultBufferSize(width, height);
        requestLayout();
    }

    public void setVideoPath(String path) {
        this.path = path;
        startWhenReady = false;
        open();
    }

    public void start() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        } else {
            startWhenReady = true;
        }
    }

    private void open() {
        if (path == null || surface == null) return;
        // Frees any earlier player, so a single MediaPlayer stays bound to the surface.
        release();
        mediaPlayer = new MediaPlayer();
        prepared = false;
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    if (startWhenReady) mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("FixedTextureVideoView", "Unable to open video: " + path, e);
            release();
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        if (fixedWidth > 0 && fixedHeight > 0) texture.setDefaultBufferSize(fixedWidth, fixedHeight);
        surface = new Surface(texture);
        // After the surface is recreated, the reopened player starts by itself only if
        // startWhenReady is still set.
        open();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
