// Stub of com.joker.pager.transformer.ScaleTransformer (joker BannerPager library): shrinks the
// pages beside the current one down to the given scale and fades them to the given alpha.
package com.joker.pager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleTransformer implements ViewPager.PageTransformer {

    private final float minScale;
    private final float minAlpha;

    public ScaleTransformer(float minScale, float minAlpha) {
        this.minScale = minScale;
        this.minAlpha = minAlpha;
    }

    @Override
    public void transformPage(View page, float position) {
        ViewPager pager = (ViewPager) page.getParent();
        if (pager != null && pager.getMeasuredWidth() > 0) {
            // Correct for the pager's padding, so that the centred page is at 0.
            float width = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
            if (width > 0) {
                position = (page.getLeft() - pager.getScrollX() - pager.getPaddingLeft()) / width;
            }
        }
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - minScale) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - minAlpha) * offset);
    }
}
