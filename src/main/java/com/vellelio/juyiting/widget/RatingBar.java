/*
 * Lays out five ImageViews in a row. A tap on a star calls setRating with that star's value and
 * then passes the same value to the listener. setRating clamps the rating and sets each star to
 * the platform's on or off star drawable, so taps and direct calls draw the same way. A direct
 * call to setRating does not notify the listener.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Five tappable stars. Tapping star n sets the rating to n and tells the listener.
 */
public class RatingBar extends LinearLayout {
    private static final int STARS = 5;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            ImageView star = new ImageView(context);
            // A final per-star copy for the click handler: 1 for the first star, 5 for the last.
            final int value = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(value);
                    if (onRatingChangeListener != null) onRatingChangeListener.onRatingChange(value);
                }
            });
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Sets every star to the off image before any rating exists.
        setRating(0);
    }

    public void setRating(float rating) {
        // Clamped to 0..5. The number of lit stars is the rounded rating, so 2.5 lights 3 stars
        // and 2.4 lights 2.
        this.rating = Math.max(0, Math.min(STARS, rating));
        for (int i = 0; i < STARS; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < Math.round(this.rating)
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }


    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }
}
