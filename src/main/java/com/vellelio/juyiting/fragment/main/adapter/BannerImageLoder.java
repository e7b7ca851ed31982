/*
 * Supplies the banner widget with an image loader: each item path is cast to a String URL, which
 * Picasso fetches, resizes to 750x400 and draws in RGB_565 format.
 */
package com.vellelio.juyiting.fragment.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/**
 * banner加载器
 */
public class BannerImageLoder extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String url= (String)path;
        Picasso.with(context).load(url).resize(750,400).config(Bitmap.Config.RGB_565).into(imageView);

    }

}
