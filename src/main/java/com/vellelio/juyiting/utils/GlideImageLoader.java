package com.vellelio.juyiting.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;
import com.vellelio.juyiting.R;

import java.io.File;

/**
 * Image picker loader on Glide. Paths are local files or URLs.
 */
public class GlideImageLoader implements ImageLoader {

    static Object source(String path) {
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) return path;
        return path == null ? null : Uri.fromFile(new File(path));
    }

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(source(path))
                .apply(new RequestOptions().placeholder(R.drawable.ic_community_default).error(R.drawable.ic_community_default))
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(source(path)).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
