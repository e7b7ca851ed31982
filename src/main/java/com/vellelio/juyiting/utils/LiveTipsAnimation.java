package com.vellelio.juyiting.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * Banners of the live room. startAnimation slides a tip in from the left, holds it and fades it
 * out; tips that arrive meanwhile wait their turn. startInterAnimation slides a panel in.
 */
public class LiveTipsAnimation {
    /** Payment notice: the text is shown as given. */
    public static final int TYPE_PAY = 0;
    /** Welcome: the name followed by "进入直播间". */
    public static final int TYPE_WELCOME = 2;

    private static final long SLIDE = 500;
    private static final long HOLD = 2000;
    private static final long FADE = 500;

    private final LinkedList<String> queue = new LinkedList<>();
    private boolean running;

    /** Queues a tip made of name and message for type, shown on view. */
    public void startAnimation(String name, String message, int type, final TextView view) {
        String text = (name == null ? "" : name) + (message == null ? "" : message);
        if (type == TYPE_WELCOME) text = text + " 进入直播间";
        queue.add(text);
        if (!running) next(view);
    }

    private void next(final TextView view) {
        final String text = queue.poll();
        if (text == null) {
            running = false;
            return;
        }
        running = true;
        view.setText(text);
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
        float from = -Math.max(view.getWidth(), view.getResources().getDisplayMetrics().widthPixels);
        ObjectAnimator in = ObjectAnimator.ofFloat(view, "translationX", from, 0f).setDuration(SLIDE);
        ObjectAnimator out = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(FADE);
        out.setStartDelay(HOLD);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(in, out);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
                next(view);
            }
        });
        set.start();
    }

    /** Shows the view and slides it in from the left edge. */
    public void startInterAnimation(View view) {
        view.setVisibility(View.VISIBLE);
        float from = -Math.max(view.getWidth(), view.getResources().getDisplayMetrics().widthPixels);
        ObjectAnimator.ofFloat(view, "translationX", from, 0f).setDuration(SLIDE).start();
    }
}
