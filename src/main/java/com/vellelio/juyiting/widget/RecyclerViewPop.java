/*
 * A transparent, clickable frame holding a single RecyclerView that is created in code. The frame
 * fills its parent, while the list is only as tall as its content. Callers set a layout manager
 * and a BaseQuickAdapter on the list through this frame, and getContentView exposes the list
 * itself.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RecyclerViewPop extends FrameLayout {

    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;


    public RecyclerViewPop(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RecyclerViewPop(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        recyclerView = new RecyclerView(context);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Being clickable, the frame consumes touches on its empty area, so those touches do not
        // reach the views beneath it.
        setClickable(true);
        // A ColorDrawable built from color 0 is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0));

        // The list wraps its content height, so any space below it stays part of the transparent
        // frame.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);

        addView(recyclerView);
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        // bindToRecyclerView attaches the adapter to the inner list; the adapter is also kept in a
        // field.
        adapter.bindToRecyclerView(recyclerView);
        this.adapter = adapter;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }


    /**
     * Returns the inner RecyclerView rather than this frame.
     */
    public View getContentView() {
        return recyclerView;
    }
}
