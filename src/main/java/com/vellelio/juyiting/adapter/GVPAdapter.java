package com.vellelio.juyiting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Items for a GridViewPager: every item is inflated from layoutId and filled by bind.
 */
public abstract class GVPAdapter<T> {
    private final int layoutId;
    private final List<T> datas;

    public GVPAdapter(int layoutId, List<T> datas) {
        this.layoutId = layoutId;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** Inflates the item layout and binds the item at position into it. */
    public View getView(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        bind(view, position, datas.get(position));
        return view;
    }

    public abstract void bind(View view, int position, T item);
}
