/*
 * Points ArtGalleryFragment's tab layout and view pager fields at views in its inflated layout,
 * and nulls them again on unbind. Only the two assignments are made here; the tabs and the pager
 * are not linked to each other.
 */
package com.vellelio.juyiting.fragment.artgallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;

/**
 * Binds 2 view fields of ArtGalleryFragment.
 * Written in the form ButterKnife 8.8.1 generates; ButterKnife.bind finds it by the class name.
 */
public class ArtGalleryFragment_ViewBinding implements Unbinder {
    private ArtGalleryFragment target;

    @UiThread
    public ArtGalleryFragment_ViewBinding(ArtGalleryFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArtGalleryFragment target = this.target;
        // Checking before clearing makes unbind single-use: a second call throws instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
