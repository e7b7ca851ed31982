/*
 * Shows a list of image addresses as swipeable full-screen pages and opens on the page the caller
 * asked for.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ImagePagerPreviewAdapter;

/**
 * 图片预览: the "images" list full screen, starting at "image_index"; a tap on a photo closes it.
 */
@Route(path = "/visitor/imagePreview")
public class ImagePreviewActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        ButterKnife.bind(this);
        // The image list comes from the "images" string list extra and is handed to the pager
        // adapter unchanged.
        viewPager.setAdapter(new ImagePagerPreviewAdapter(this, this, getIntent().getStringArrayListExtra("images")));
        // Must follow setAdapter, since the pager has no pages to move to before it; the index
        // defaults to 0, the first image.
        viewPager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
    }
}
