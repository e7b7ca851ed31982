/*
 * Takes the largest centred square of the source and draws it through a clamped bitmap shader as
 * an anti-aliased circle. The circle goes on a transparent ARGB_8888 bitmap of that size, and both
 * intermediate bitmaps are recycled.
 */
package com.vellelio.juyiting.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that crops the centre square of a picture into a circle.
 */
public class CircleImageTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // A 400x300 source gives size 300, x = 50 and y = 0, which trims 50 pixels off each side.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // Picasso expects the source to be recycled when another bitmap is returned; when
        // createBitmap handed back the source itself, the recycle of squared below covers it.
        if (squared != source) source.recycle();
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        squared.recycle();
        return result;
    }

    @Override
    public String key() {
        return "circle";
    }
}
