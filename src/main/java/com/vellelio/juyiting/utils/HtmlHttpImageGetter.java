package com.vellelio.juyiting.utils;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html image getter for a TextView: each img tag gets an empty box that Glide fills from the
 * URL; the TextView is then laid out again. Images are drawn at the text's line height.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView container;

    public HtmlHttpImageGetter(TextView container) {
        this.container = container;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        final int size = Math.max(1, container.getLineHeight());
        urlDrawable.setBounds(0, 0, size, size);
        Glide.with(container.getContext()).asBitmap().load(source).into(new SimpleTarget<android.graphics.Bitmap>(size, size) {
            @Override
            public void onResourceReady(@NonNull android.graphics.Bitmap resource, @Nullable Transition<? super android.graphics.Bitmap> transition) {
                BitmapDrawable drawable = new BitmapDrawable(container.getResources(), resource);
                drawable.setBounds(0, 0, size, size);
                urlDrawable.drawable = drawable;
                container.setText(container.getText());
                container.invalidate();
            }
        });
        return urlDrawable;
    }

    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) drawable.draw(canvas);
        }
    }
}
