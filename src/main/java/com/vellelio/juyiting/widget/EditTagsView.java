/*
 * A flow-laid tag editor whose children are one chip per tag, in the same order as the tags list,
 * followed by the input as the last child. Every add, rename and delete updates the list and the
 * children together, so a chip's child index always equals its tag index. editingPosition links a
 * chip tap to the next Done: while it is set, commitInput renames that tag instead of adding a new
 * one. onMeasure and onLayout walk the children with the same wrapping rule.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags typed by the user, shown as chips that wrap across lines, followed by an input. Done on the
 * input adds its text as a tag (onTagAdd), or, while a chip is being edited, renames that chip
 * (onUpdate). Tapping a chip edits it; a long press deletes it (onTagDelete). Empty and repeated
 * tags are refused with onTagError.
 */
public class EditTagsView extends ViewGroup {
    private final List<String> tags = new ArrayList<>();
    private final EditText input;
    private final int gap;
    private onTagListener tagListener;
    /**
     * Index of the tag being edited, or -1 when Done should add a new tag.
     */
    private int editingPosition = -1;

    public EditTagsView(Context context) {
        this(context, null);
    }

    public EditTagsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = (int) (8 * getResources().getDisplayMetrics().density);
        input = new EditText(context);
        input.setSingleLine(true);
        input.setHint("输入规格后点完成");
        input.setTextSize(14);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action commits, whatever actionId it carries.
                commitInput();
                return true;
            }
        });
        addView(input, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void commitInput() {
        // Surrounding spaces are dropped before the empty and repeat checks.
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            if (tagListener != null) tagListener.onTagError(onTagListener.Type.EMPTY);
            return;
        }
        int existing = tags.indexOf(text);
        // The tag being edited may keep its own text. With tags [a, b] and b being edited,
        // entering a reports REPEAT, while entering b renames b to itself.
        if (existing >= 0 && existing != editingPosition) {
            if (tagListener != null) tagListener.onTagError(onTagListener.Type.REPEAT);
            return;
        }
        input.setText("");
        if (editingPosition >= 0) {
            int position = editingPosition;
            // Cleared before the callback, so the next Done adds a new tag unless another chip is
            // tapped first.
            editingPosition = -1;
            tags.set(position, text);
            ((TextView) getChildAt(position)).setText(text);
            if (tagListener != null) tagListener.onUpdate(text, position);
        } else {
            tags.add(text);
            // Inserted at the tag's own index, which is just before the input.
            addView(chip(text), tags.size() - 1);
            if (tagListener != null) tagListener.onTagAdd(text);
        }
    }

    private TextView chip(String text) {
        TextView chip = new TextView(getContext());
        chip.setText(text);
        chip.setTextSize(14);
        chip.setTextColor(Color.parseColor("#333333"));
        chip.setPadding(gap * 2, gap / 2, gap * 2, gap / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F2F2F2"));
        bg.setCornerRadius(gap * 2);
        chip.setBackground(bg);
        chip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child index doubles as the tag index because chips stay in tag order ahead
                // of the input.
                editingPosition = indexOfChild(v);
                input.setText(tags.get(editingPosition));
                input.setSelection(input.length());
                input.requestFocus();
            }
        });
        chip.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = indexOfChild(v);
                String name = tags.remove(position);
                removeViewAt(position);
                // Editing is cancelled because the removal shifts later indices, and a kept
                // editingPosition could then point at a different tag.
                editingPosition = -1;
                if (tagListener != null) tagListener.onTagDelete(name, position);
                return true;
            }
        });
        return chip;
    }

    /** The tags in order (a copy). */
    public List<String> getTags() {
        return new ArrayList<>(tags);
    }

    /** Replaces the tags without telling the listener. */
    public void setTags(List<String> newTags) {
        // Removes the chips from the last one down, leaving the input as the only child.
        for (int i = tags.size() - 1; i >= 0; i--) removeViewAt(i);
        tags.clear();
        editingPosition = -1;
        // A null list leaves no tags.
        if (newTags == null) return;
        for (String tag : newTags) {
            tags.add(tag);
            addView(chip(tag), tags.size() - 1);
        }
    }

    public void setTagListener(onTagListener tagListener) {
        this.tagListener = tagListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), heightMeasureSpec);
            // A child wraps only when its line already holds something, so even a child as wide as
            // the line still gets placed.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            // x includes the gap after each child. With an inner width of 300 and a gap of 16,
            // chips of 120 and 120 share a line (136 + 120 = 256), and a third chip of 100 wraps
            // because 272 + 100 > 300.
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Height is the last line's top plus its height and the vertical padding. The width always
        // takes the spec's size.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Uses the same rule as onMeasure, so rows land where their height was counted; change
            // both together.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    public interface onTagListener {
        enum Type {EMPTY, REPEAT}

        void onTagAdd(String tagName);

        void onUpdate(String newTagName, int position);

        void onTagDelete(String tagName, int position);

        void onTagError(Type type);
    }
}
