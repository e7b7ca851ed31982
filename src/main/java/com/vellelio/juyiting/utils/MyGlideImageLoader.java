/*
 * Plugs Glide into the image picker: a full picture and its preview both load through
 * GlideImageLoader.source with fit-centre scaling and no placeholder.
 */
package com.vellelio.juyiting.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;

/**
 * Image picker loader for previews of remote pictures: shown whole (fit centre), no placeholder.
 */
public class MyGlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The width and height passed in are not used; the size comes from fitCenter and the
        // ImageView's bounds.
        Glide.with(activity).load(GlideImageLoader.source(path)).apply(new RequestOptions().fitCenter()).into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // Preview uses the same request as the normal display.
        displayImage(activity, path, imageView, width, height);
    }

    @Override
    public void clearMemoryCache() {
    }
}
