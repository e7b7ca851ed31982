package com.vellelio.juyiting.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vellelio.juyiting.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner slide (a URL, a file or a resource) with Glide, cropped to fill.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path)
                .apply(new RequestOptions().placeholder(R.drawable.ic_banner_default).error(R.drawable.ic_banner_default))
                .into(imageView);
    }
}
