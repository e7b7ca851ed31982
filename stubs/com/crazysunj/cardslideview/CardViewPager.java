// Stub of com.crazysunj.cardslideview.CardViewPager (cardslideview library, not served for
// android.support): a ViewPager of cards made by a CardHandler, with the neighbour cards in
// sight (card padding), a gap between cards (card margin) and side cards shrunk and drawn in
// towards the centre by its card transformer.
package com.crazysunj.cardslideview;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CardViewPager extends ViewPager {

    public static final int MODE_CARD = 0;
    public static final int MODE_NORMAL = 1;

    private float cardPadding;
    private float cardMargin;
    private float maxTranslateOffsetX;
    private float scale;
    private int mode = MODE_CARD;
    private CardHandler<Object> handler;
    private final List<Object> data = new ArrayList<>();

    public CardViewPager(Context context) {
        this(context, null);
    }

    public CardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
    }

    /** Side cards move in towards the centre by up to maxTranslateOffsetX px and shrink by up to scale (0..1). */
    public void setCardTransformer(float maxTranslateOffsetX, float scale) {
        this.maxTranslateOffsetX = maxTranslateOffsetX;
        this.scale = scale;
    }

    /** How much of the neighbour cards stays in sight, in dp. */
    public void setCardPadding(float padding) {
        this.cardPadding = padding;
    }

    /** Gap between cards, in dp. */
    public void setCardMargin(float margin) {
        this.cardMargin = margin;
    }

    /** Shows the cards, one per item, made by the handler (the fragment manager is not needed). */
    @SuppressWarnings("unchecked")
    public <T> void bind(FragmentManager fm, CardHandler<T> handler, List<T> data) {
        this.handler = (CardHandler<Object>) handler;
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        applyMode();
        setAdapter(new CardAdapter());
    }

    /** Re-applies the card settings in the given mode and redraws the cards. */
    public void notifyUI(int mode) {
        this.mode = mode;
        applyMode();
        if (getAdapter() != null) {
            int current = getCurrentItem();
            setAdapter(new CardAdapter());
            setCurrentItem(current, false);
        }
    }

    private void applyMode() {
        float density = getResources().getDisplayMetrics().density;
        if (mode == MODE_CARD) {
            int side = (int) ((cardPadding + cardMargin) * density);
            setPadding(side, 0, side, 0);
            setPageMargin((int) (cardMargin * density));
            setPageTransformer(false, (page, position) -> {
                float width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                float pos = width > 0 ? (page.getLeft() - getScrollX() - getPaddingLeft()) / width : position;
                float offset = Math.max(-1f, Math.min(1f, pos));
                float s = 1f - scale * Math.abs(offset);
                // Never further in than the room the shrinking leaves.
                float room = page.getWidth() * (1f - s) / 2f;
                page.setTranslationX(-offset * Math.min(maxTranslateOffsetX, room));
                page.setScaleX(s);
                page.setScaleY(s);
            });
        } else {
            setPadding(0, 0, 0, 0);
            setPageMargin(0);
            setPageTransformer(false, null);
        }
    }

    private class CardAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return handler == null ? 0 : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = handler.onBind(getContext(), data.get(position), position, mode);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
