/*
 * Pages through a list of image strings with one zoomable PhotoView per page, resolving each
 * string through Contain.getImageUrl before Glide loads it. Tapping a page opens the
 * "/visitor/imagePreview" route through ARouter with the whole list and the tapped index, so the
 * preview starts on the same picture. Each page object is the inflated view itself, which
 * destroyItem and isViewFromObject rely on.
 */
package com.vellelio.juyiting.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;

import java.util.ArrayList;

//nine原图预览
public class ImagePagerNorAdapter extends PagerAdapter {

    private Context context;
    private Activity activity;

    private  ArrayList<String> images;


    public ImagePagerNorAdapter(Activity activity,Context context,  ArrayList<String> images) {
        this.context = context;
        this.images = images;
        this.activity = activity;

    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LinearLayout.inflate(context, R.layout.item_image_preview_nor, null);
        PhotoView mPhotoView = (PhotoView) view.findViewById(R.id.image_view);
        // Turns on zooming for this PhotoView before the image is loaded into it.
        mPhotoView.enable();
        // Each entry goes through Contain.getImageUrl before Glide loads it.
        Glide.with(context).load(Contain.getImageUrl(context, images.get(position))).into(mPhotoView);
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw entries are passed on, not the resolved URLs, so the preview screen
                // receives the same strings this pager got.
                ARouter.getInstance().build("/visitor/imagePreview")
                        .withStringArrayList("images", images)
                        .withInt("image_index", position)
                        .navigation(context);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }


    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the entry string as given, not the URL that Contain.getImageUrl resolves.
        return images.get(position);

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;

    }



}
