// Stub of com.joker.pager.PagerOptions (joker BannerPager library): the settings of a BannerPager
// (turn time, page transformer, side page width, page gap, indicator size, place and visibility),
// made with its Builder.
package com.joker.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

public class PagerOptions {

    int turnDuration = 3000;
    ViewPager.PageTransformer pageTransformer;
    int pagePadding;
    int prePagerWidth;
    int indicatorSize;
    int indicatorMarginBottom;
    int indicatorVisibility = View.VISIBLE;
    int indicatorAlign = RelativeLayout.CENTER_HORIZONTAL;

    private PagerOptions() {
    }

    public static class Builder {
        private final Context context;
        private final PagerOptions options = new PagerOptions();

        public Builder(Context context) {
            this.context = context;
            options.indicatorSize = (int) (6 * context.getResources().getDisplayMetrics().density);
        }

        /** Time each page shows, in ms. */
        public Builder setTurnDuration(int turnDuration) {
            options.turnDuration = turnDuration;
            return this;
        }

        public Builder setPageTransformer(ViewPager.PageTransformer transformer) {
            options.pageTransformer = transformer;
            return this;
        }

        /** Gap between two pages, in px. */
        public Builder setPagePadding(int pagePadding) {
            options.pagePadding = pagePadding;
            return this;
        }

        /** Width of the previous and next pages left in sight, in px. */
        public Builder setPrePagerWidth(int prePagerWidth) {
            options.prePagerWidth = prePagerWidth;
            return this;
        }

        /** Indicator dot size, in px. */
        public Builder setIndicatorSize(int indicatorSize) {
            options.indicatorSize = indicatorSize;
            return this;
        }

        public Builder setIndicatorMarginBottom(int indicatorMarginBottom) {
            options.indicatorMarginBottom = indicatorMarginBottom;
            return this;
        }

        public Builder setIndicatorVisibility(int visibility) {
            options.indicatorVisibility = visibility;
            return this;
        }

        /** A RelativeLayout rule: ALIGN_PARENT_LEFT, CENTER_HORIZONTAL or ALIGN_PARENT_RIGHT. */
        public Builder setIndicatorAlign(int align) {
            options.indicatorAlign = align;
            return this;
        }

        public PagerOptions build() {
            return options;
        }
    }
}
