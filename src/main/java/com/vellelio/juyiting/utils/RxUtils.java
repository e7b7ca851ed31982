/*
 * Finds short video clips on the device and shares them through a process-wide singleton.
 * readVideoFiles runs a MediaStore query on an IO thread and fills the shared videoLists. On the
 * main thread it then drops its disposable, sets the scan flags and posts VIDEO_SCAN_COMPLETE on
 * EventBus, after which listeners read getVideoLists(). getVideoFiles walks the file system
 * recursively and adds to the same list, taking durations from MediaPlayer. Both paths keep clips
 * under 30 MB that last strictly between 2 and 16 seconds, and reSet clears the list and flags
 * before a new scan.
 */
package com.vellelio.juyiting.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.VideoInfo;
import com.vellelio.juyiting.broadcast.CommonEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:Video data reader Tool
 */

public class RxUtils {
    /**
     * Binary units for showFileSize: 1024, 1048576 and 1073741824 bytes.
     */
    private static final double KB = 1024.0;
    private static final double MB = 1024 * 1024.0;
    private static final double GB = 1024 * 1024 * 1024.0;
    /**
     * Lower-case extensions, compared with getFileExtension's lower-cased result, so "CLIP.MP4"
     * counts as a video.
     */
    public static final String VIDEO_EXTENSIONS[] = {"3gp", "3gp2", "mp4", "mkv", "webm",
            "3gpp", "3gpp2"};
    private static final HashSet<String> mHashVideo = new HashSet<>(Arrays.asList(VIDEO_EXTENSIONS));

    private CompositeDisposable mCompositeDisposable;
    private static String rootFile;
    private static Context mContext;
    private static RxUtils instance;

    private MediaMetadataRetriever mmr;
    /**
     * One shared result list: both scan paths write into it, and getVideoLists returns this same
     * instance, not a copy.
     */
    private ArrayList<VideoInfo> videoLists = new ArrayList<>();
    private boolean isScanComplete = false;
    private boolean isScaning = false;

    /**
     * Double-checked locking builds the singleton once. Only the first caller's Context is kept,
     * later ones are ignored, and getAllVideoInfos queries through that stored context.
     */
    public static RxUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (RxUtils.class) {
                if (instance == null) {
                    mContext = context;
                    instance = new RxUtils();
                    rootFile = Environment.getExternalStorageDirectory().getAbsolutePath();
                }
            }
        }
        return instance;
    }

    public RxUtils() {

    }

    //adopt RxAndroid
    public void readVideoFiles() {
        // A new CompositeDisposable is made for each scan because onNext and onError set the field
        // to null when a scan ends.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        Observable<ArrayList<VideoInfo>> observable = Observable.create(new ObservableOnSubscribe<ArrayList<VideoInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<VideoInfo>> emitter) throws Exception {
                // Set on the IO thread when the query starts; isScanComplete keeps its value from
                // the previous scan until onNext runs.
                isScaning = true;
                getAllVideoInfos();

                // Emits the shared list itself, so the observer and getVideoLists see the same
                // object.
                emitter.onNext(getVideoLists());
                emitter.onComplete();
            }
        });

        DisposableObserver<ArrayList<VideoInfo>> observer = new DisposableObserver<ArrayList<VideoInfo>>() {
            @Override
            public void onNext(ArrayList<VideoInfo> videoListsData) {
                // The source emits once, so the subscription is disposed on the first result.
                mCompositeDisposable.dispose();
                mCompositeDisposable.clear();
                mCompositeDisposable = null;
                // The flags are set before the event is posted, so a subscriber that runs
                // synchronously on the posting thread already sees isScanComplete() as true.
                isScanComplete = true;
                isScaning = false;
                EventBus.getDefault().post(new CommonEvent(EventConfig.VIDEO_SCAN_COMPLETE));
            }

            @Override
            public void onError(Throwable e) {
                // A failed query leaves both flags false and posts no event, so listeners waiting
                // for VIDEO_SCAN_COMPLETE hear nothing.
                mCompositeDisposable.dispose();
                mCompositeDisposable.clear();
                mCompositeDisposable = null;
                isScanComplete = false;
                isScaning = false;
            }

            @Override
            public void onComplete() {

            }
        };
        // The query runs on the IO scheduler and the result is observed on the main thread, so the
        // flag updates and the EventBus post happen on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        mCompositeDisposable.add(observer);

    }

    public boolean isScanComplete() {
        return isScanComplete;
    }

    /**
     * Determine if the video file
     */
    public boolean isVideo(File file) {
        // getFileExtension returns null for names without a usable extension, and contains(null)
        // is false, so such files are not counted as videos.
        String ext = getFileExtension(file);
        return mHashVideo.contains(ext);
    }

    public String getFileExtension(File file) {
        if (file != null) {
            String name = file.getName();
            // i > 0 skips names that only start with a dot, such as ".mp4", and the upper bound
            // skips a trailing dot: "clip.MP4" gives "mp4", "clip." gives null.
            int i = name.lastIndexOf('.');
            if (i > 0 && i < name.length() - 1) {
                return name.substring(i + 1).toLowerCase();
            }
        }
        return null;
    }

    public String getFileNameNoEx(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            // Cuts at the last dot, so "a.b.mp4" becomes "a.b"; a name with no dot, a null or an
            // empty string is returned as given.
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length()))) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }

    public String showFileSize(long fileS) {
        String fileSize = "";
        // Below 1024 the size prints as whole bytes ("500B"). Otherwise it uses one decimal in the
        // largest unit the size reaches: 1536 gives "1.5KB" and 3145728 gives "3.0MB".
        if (fileS < KB) {
            fileSize = fileS + "B";
        } else if (fileS < MB) {
            fileSize = String.format("%.1f", fileS / KB) + "KB";
        } else if (fileS < GB) {
            fileSize = String.format("%.1f", fileS / MB) + "MB";
        } else {
            fileSize = String.format("%.1f", fileS / GB) + "GB";
        }

        return fileSize;
    }

    public void getVideoFiles(File file) {
        // A missing path or a non-directory ends this branch of the walk.
        if (file == null || !file.exists() || !file.isDirectory()) {
            Log.e("TAG", "目录直接为空");
            return;
        }

        // listFiles returns null when the directory can't be listed.
        if (file.listFiles() == null) {
            return;
        }
        File[] files = file.listFiles();
        for (File subFile : files) {
            if (subFile.isDirectory()) {
                // Recurses depth-first; matches from subdirectories go straight into videoLists,
                // which this walk never clears.
                getVideoFiles(subFile);
            } else {
                if (subFile.exists()) {
                    if (!subFile.canRead()) {
                        continue;
                    }
                } else {
                    continue;
                }

                //Fetching all videos
                if (isVideo(subFile)) {
                    // Whole seconds from MediaPlayer; a file that can't be prepared gives 0 and so
                    // fails the duration check.
                    int duration = getVideoDuration(subFile);

                    //Keep videos under 30MB lasting between 2 and 16 seconds
                    if (subFile.length() < 30 * 1024 * 1024 && duration < 16 && duration > 2) {
                        VideoInfo info = new VideoInfo();
                        info.setPath(subFile.getAbsolutePath());
                        info.setDuration(getVideoDuration(subFile));
                        info.setName(subFile.getName());
                        info.setSize(showFileSize(subFile.length()));
                        videoLists.add(info);
                    }
                }

            }
        }
        Log.e("TAG", "正在查找。。。");
    }

    public ArrayList<VideoInfo> getVideoLists() {
        return videoLists;
    }

    /**
     * Get video times
     */
    public int getVideoDuration(File file) {
        int duration = 0;
        MediaPlayer mediaPlayer = new MediaPlayer();

        try {
            mediaPlayer.setDataSource(file.getPath());
            mediaPlayer.prepare();
            // getDuration is in milliseconds and integer division truncates, so 15999 ms gives 15.
            duration = mediaPlayer.getDuration() / 1000;
        } catch (Exception e) {

        } finally {
            // Released in finally, so the player is freed whether prepare succeeded or threw.
            mediaPlayer.release();
        }
        return duration;
    }

    /**
     * Clears the flags and the list so the next scan starts empty; isScanComplete() reads false
     * afterwards.
     */
    public void reSet() {
        isScanComplete = false;
        isScaning = false;
        videoLists.clear();
    }

    //Use MediaStore to query the database for videos
    private void getAllVideoInfos() {
        // Each query replaces earlier results instead of adding to them.
        videoLists.clear();

        Uri MEDIA_EXTERNAL_CONTENT_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_MODIFIED
        };

        ContentResolver resolver = mContext.getContentResolver();
        // Sorted newest-modified first, and videoLists keeps that order after filtering.
        Cursor cursor = resolver.query(MEDIA_EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_MODIFIED + " desc");
        // A null cursor ends the scan with an empty list, which readVideoFiles still emits as a
        // completed scan.
        if (cursor == null) {
            return;
        }

        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
            int duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
            // A negative SIZE column falls back to the file's length on disk.
            if (size < 0) {
                Log.e("dml", "this video size < 0 " + path);
                File f = new File(path);
                size = f.length();
            }
            String name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
            long dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));

            //Keep videos under 30MB lasting between 2 and 16 seconds
            if (size < 30 * 1024 * 1024 && duration < 16 * 1000 && duration > 2 * 1000) {
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setPath(path);
                videoInfo.setDuration(duration / 1000);
                videoInfo.setName(name);
                videoInfo.setSize(showFileSize(size));
                videoLists.add(videoInfo);
            }
        }

        cursor.close();
    }
}
