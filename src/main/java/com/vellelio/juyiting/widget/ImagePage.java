/*
 * Full-size horizontal image browser: a RecyclerView with a horizontal LinearLayoutManager and a
 * PagerSnapHelper. ImageBrowseAdapter supplies the pages, and setData fills it. All setup happens
 * once in the three-argument constructor, which the other two delegate to.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.vellelio.juyiting.adapter.ImageBrowseAdapter;
import com.vellelio.juyiting.mvp.postcart.ImageCardFile;

import java.util.List;

public class ImagePage extends FrameLayout {

    private ImageBrowseAdapter mImageBrowseAdapter;


    public ImagePage(@NonNull Context context) {
        this(context, null);
    }

    public ImagePage(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImagePage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(layoutManager);

        // PagerSnapHelper settles each fling or drag on a single item, turning the horizontal list
        // into page-by-page browsing.
        SnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(recyclerView);

        // Starts with no data and is bound to the RecyclerView here, so setData only needs to
        // replace the list.
        mImageBrowseAdapter = new ImageBrowseAdapter(null);
        mImageBrowseAdapter.bindToRecyclerView(recyclerView);

        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }


    /**
     * Replaces the adapter's whole data set with the given images.
     */
    public void setData(List<ImageCardFile> images) {
        mImageBrowseAdapter.setNewData(images);
    }

}
