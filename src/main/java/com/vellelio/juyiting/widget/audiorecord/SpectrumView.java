/*
 * Keeps recent amplitudes newest first, clamped to 0..32767. Draws one vertical bar per entry,
 * centred on the middle line. The forward flag from the latest update decides which edge the
 * newest bar sits at, and it applies to all bars on the next draw. add trims the list to the bars
 * that fit the width, so older bars fall off the far end.
 */
package com.vellelio.juyiting.widget.audiorecord;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * Bars of the recent sound amplitudes. updateForward adds a bar on the left and pushes the others
 * right; updateBackward adds it on the right, so two views side by side mirror each other.
 */
public class SpectrumView extends View {
    private static final int MAX_AMPLITUDE = 32767;
    private final LinkedList<Integer> amplitudes = new LinkedList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth;
    private final float barGap;
    private boolean forward = true;

    public SpectrumView(Context context) {
        this(context, null);
    }

    public SpectrumView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpectrumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        barWidth = 2 * density;
        barGap = 2 * density;
        paint.setColor(Color.parseColor("#FF2D2D"));
    }

    public void updateForward(int amplitude) {
        forward = true;
        add(amplitude);
    }

    public void updateBackward(int amplitude) {
        forward = false;
        add(amplitude);
    }

    private void add(int amplitude) {
        amplitudes.addFirst(Math.max(0, Math.min(amplitude, MAX_AMPLITUDE)));
        // Bars that fit plus one: at density 2 a bar and its gap take 8px, so a 400px view keeps
        // 51 entries. Before layout, when the width is 0, the cap is 100.
        int max = getWidth() <= 0 ? 100 : (int) (getWidth() / (barWidth + barGap)) + 1;
        while (amplitudes.size() > max) amplitudes.removeLast();
        invalidate();
    }

    public void reset() {
        amplitudes.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float minHalf = barWidth / 2;
        int i = 0;
        for (int amplitude : amplitudes) {
            // 32767 fills half the height. A quiet sample still draws a barWidth square, since
            // half is never below barWidth / 2.
            float half = Math.max(minHalf, centerY * amplitude / MAX_AMPLITUDE);
            // In backward mode entry i's right edge lies i bar-plus-gap steps from the right edge.
            // The newest bar then touches the right edge, as it touches the left edge in forward
            // mode.
            float left = forward ? i * (barWidth + barGap) : getWidth() - (i + 1) * (barWidth + barGap) + barGap;
            canvas.drawRect(left, centerY - half, left + barWidth, centerY + half, paint);
            i++;
        }
    }
}
