/*
 * Transforms each ViewPager page by its position relative to the centre: 0 is centred, -1 is one
 * page to the left and 1 is one page to the right.
 */
package com.vellelio.juyiting.widget;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer: the leaving page shrinks and fades into the depth while the next one slides
 * over it.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        int pageWidth = page.getWidth();
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 0) {
            // Pages at or left of the centre slide normally. All their properties are reset
            // because the same view may earlier have been scaled or faded.
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else if (position <= 1) {
            page.setAlpha(1 - position);
            // For positions in (0, 1] the page is held in place by cancelling the slide, and it
            // fades and scales toward 0.75. At 0.5 this gives alpha 0.5, a shift of -0.5 widths
            // and scale 0.875.
            page.setTranslationX(pageWidth * -position);
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            page.setAlpha(0);
        }
    }
}
