package com.vellelio.juyiting.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.vellelio.juyiting.R;

import java.io.File;

/**
 * Image loading through Glide: pictures into ImageViews with the app's placeholder, backgrounds
 * into any view, the hammer GIF played a set number of times, and the cached file of a URL.
 */
public class ImageLoaderManager {
    private static final long GIF_POLL = 100;

    private static RequestOptions options() {
        return new RequestOptions()
                .placeholder(R.drawable.ic_community_default)
                .error(R.drawable.ic_community_default);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (imageView == null) return;
        Glide.with(context).load(url).apply(options()).into(imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        if (imageView == null) return;
        loadImage(imageView.getContext(), url, imageView);
    }

    /** Loads the picture and sets it as the view's background. */
    public static void loadBg(String url, final View view) {
        if (view == null) return;
        Glide.with(view.getContext()).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }
        });
    }

    /** The mall's activity icons (live, appraisal, more, free, new comer): kept without placeholder. */
    private static void loadIcon(Context context, String url, ImageView imageView) {
        if (imageView == null) return;
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadLiveImg(Context context, String url, ImageView imageView) {
        loadIcon(context, url, imageView);
    }

    public static void loadAppraiseImg(Context context, String url, ImageView imageView) {
        loadIcon(context, url, imageView);
    }

    public static void loadpickerImg(Context context, String url, ImageView imageView) {
        loadIcon(context, url, imageView);
    }

    public static void loadFreeImg(Context context, String url, ImageView imageView) {
        loadIcon(context, url, imageView);
    }

    public static void loadNewComerImg(Context context, String url, ImageView imageView) {
        loadIcon(context, url, imageView);
    }

    /**
     * Plays a GIF resource loopCount times in the view, then calls the listener once. The view is
     * made visible first.
     */
    public static void playGif(Context context, int resId, final int loopCount, ImageView imageView, final GifListener listener) {
        imageView.setVisibility(View.VISIBLE);
        Glide.with(context).asGif().load(resId).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                if (listener != null) listener.gifPlayComplete();
                return false;
            }

            @Override
            public boolean onResourceReady(final GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                resource.setLoopCount(loopCount);
                // Glide 4.8 has no end callback: the drawable stops running after its last loop,
                // so that is polled for.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (resource.isRunning()) {
                            handler.postDelayed(this, GIF_POLL);
                        } else if (listener != null) {
                            listener.gifPlayComplete();
                        }
                    }
                }, GIF_POLL);
                return false;
            }
        }).into(imageView);
    }

    /** The file Glide caches for url, downloading it if needed. Blocks: call off the main thread. */
    public static File cacheFile(Context context, String url) {
        try {
            return Glide.with(context).downloadOnly().load(url).submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    public interface GifListener {
        void gifPlayComplete();
    }
}
