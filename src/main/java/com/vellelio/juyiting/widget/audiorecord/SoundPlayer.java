/*
 * Plays one audio source, either an asset descriptor or a path, on a background worker thread that
 * owns a MediaPlayer. play() starts the worker if none is alive and adds a pending request under
 * the instance lock. The worker prepares the player once, then waits, takes one request at a time,
 * reloads the path if a reset was flagged, and starts playback. The end of playback is posted
 * through a Handler, which sets the end flag and calls the listener. release() sets the exit flag
 * and interrupts the worker, which frees the player on its way out.
 */
package com.vellelio.juyiting.widget.audiorecord;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

import java.io.IOException;

public class SoundPlayer implements Runnable {
    private static final String TAG = "SoundPlayer";

    private AssetFileDescriptor mAfd;
    private MediaPlayer mPlayer;
    private Thread mThread;
    /**
     * Written in release() and read in run(), both only inside synchronized (this).
     */
    private boolean mExit;
    /**
     * Volatile because setPath() and stopPlay() set it on the caller's thread while the worker
     * reads it outside the lock.
     */
    private volatile boolean mReset;
    /**
     * Pending play() requests not yet taken by the worker; guarded by this.
     */
    private int mPlayCount = 0;
    private int mAudioStreamType;

    private String path;

    private SoundPlayer() {
    }

    private static SoundPlayer sInstance;

    /**
     * Plays on the music stream.
     */
    public SoundPlayer(AssetFileDescriptor afd) {
        mAfd = afd;
        mAudioStreamType = AudioManager.STREAM_MUSIC;
    }

    public SoundPlayer(AssetFileDescriptor afd, boolean ringtone) {
        mAfd = afd;
        // 7 is the hidden system-enforced stream type
        mAudioStreamType = ringtone ? 7 : AudioManager
                .STREAM_MUSIC;
    }

    /**
     * 设置播放地址
     *
     * @param path
     */
    public void setPath(String path) {
        // A new path on an existing player makes the next play() reset it to that path; the same
        // path resumes where it was. Also resets the stream type to music.
        mReset |= mPlayer != null && !TextUtils.equals(this.path, path);
        this.path = path;
        this.mAudioStreamType = AudioManager.STREAM_MUSIC;
    }


    /**
     * Lazily creates a shared instance with no source. release() clears it only if play() had
     * been called.
     */
    public static SoundPlayer getInstance() {
        if (null == sInstance) {
            sInstance = new SoundPlayer();
        }
        return sInstance;
    }


    @Override
    public void run() {
        try {
            while (true) {
                // The player is built once per worker, and the descriptor wins over the path. With
                // neither set, prepare() fails and the worker ends through the catch below.
                if (mPlayer == null) {
                    mPlayer = new MediaPlayer();
                    mPlayer.setAudioStreamType(mAudioStreamType);
                    if (mAfd != null) {
                        mPlayer.setDataSource(mAfd.getFileDescriptor(), mAfd
                                .getStartOffset(), mAfd.getLength());
                    } else if (path != null) {
                        mPlayer.setDataSource(path);
                    }
                    mPlayer.setLooping(false);
                    mPlayer.prepare();
                    // The descriptor is closed once prepared, so a later worker that builds a new
                    // player can only use path.
                    if (mAfd != null) {
                        mAfd.close();
                        mAfd = null;
                    }
                }
                synchronized (this) {
                    while (true) {
                        if (mExit) {
                            return;
                        }
                        // One request is taken per pass. For example, two play() calls before the
                        // worker wakes give a count of 2, so start() runs twice without waiting.
                        if (mPlayCount > 0) {
                            mPlayCount--;
                            break;
                        }
                        // The lock is released while waiting. The interrupt from release() lands
                        // in the catch below, and the player is freed on the way out.
                        wait();
                    }
                }
                // The reload uses path, never the descriptor, and the stream type that setPath()
                // last set.
                if (mReset) {
                    mReset = false;
                    mPlayer.reset();
                    mPlayer.setAudioStreamType(mAudioStreamType);
                    mPlayer.setDataSource(path);
                    mPlayer.prepare();
                }
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The Handler was created with the object, so the end callback runs on
                        // that constructing thread's looper.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                isPlayEnd = true;

                                if (null != onPlayEndListener) {
                                    onPlayEndListener.onPlayEnd();
                                }
                            }
                        });

                    }
                });
                mPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }

        }
    }

    public String getSource() {
        return path;
    }

    public void play() {
        isPlayEnd = false;
        // A worker that has ended, for example after an exception, is replaced.
        if (mThread == null || !mThread.isAlive()) {
            mThread = new Thread(this);
            mThread.start();
        }
        synchronized (this) {
            mPlayCount++;
            notifyAll();
        }
    }


    public void toggle() {
        // getDuration() prepares a separate player on path for every call, on the caller's thread.
        // A clip under one second gives 0 (800 ms / 1000 = 0), so it is not toggled.
        if (!TextUtils.isEmpty(path) && getDuration() > 0 && mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
            } else {
                mPlayer.start();
            }
        }
    }

    public void stopPlay() {
        if (!TextUtils.isEmpty(path) && getDuration() > 0 && mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                // After reset() the player is idle; mReset makes the worker reload path on the
                // next play().
                mPlayer.reset();
                mReset = true;
            }
        }
    }

    private boolean isPlayEnd = false;

    public boolean isPlayEnd() {
        return isPlayEnd;
    }

    /**
     * Whole seconds, truncated: 125400 ms gives 125. Returns 0 when the path can't be prepared.
     */
    public int getDuration() {
        MediaPlayer player = new MediaPlayer();
        if (player != null) {
            try {
                player.setDataSource(path);
                player.prepare();
                return player.getDuration() / 1000;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                player.release();
            }
        }
        return 0;
    }

    public int getCurrent() {
        try {
            if (null != mPlayer) {
                // Truncated to whole seconds, read from the worker's player on the caller's
                // thread.
                return mPlayer.getCurrentPosition() / 1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return 0;
    }

    public void release() {
        // Captured before mThread is cleared, so the branch below can tell whether a worker owns
        // the player.
        Thread worker = mThread;
        if (mThread != null) {
            synchronized (this) {
                mExit = true;
                notifyAll();
            }
            mThread.interrupt();
            mThread = null;
        }
        if (mAfd != null) {
            try {
                mAfd.close();
            } catch (IOException e) {
            }
            mAfd = null;
        }
        if (worker != null) {
            // The worker frees its own player when it exits.
            sInstance = null;
        } else if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            sInstance = null;
        }
    }

    private Handler handler = new Handler();
    private OnPlayEndListener onPlayEndListener;

    public OnPlayEndListener getOnPlayEndListener() {
        return onPlayEndListener;
    }

    public void setOnPlayEndListener(OnPlayEndListener onPlayEndListener) {
        this.onPlayEndListener = onPlayEndListener;
    }

    public interface OnPlayEndListener {
        void onPlayEnd();
    }


    public boolean isPlaying() {
        try {
            // Any exception from the player, such as a call in an invalid state, is reported as
            // not playing.
            if (null != mPlayer && mPlayer.isPlaying()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }
}
