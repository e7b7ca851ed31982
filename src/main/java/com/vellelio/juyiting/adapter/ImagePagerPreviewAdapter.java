/*
 * Shows a list of image strings as zoomable pages, loading each through Contain.getImageUrl and
 * Glide. A tap on any page finishes the hosting Activity, which closes the preview. The root view
 * of each page is what instantiateItem returns to ViewPager, matched by identity in
 * isViewFromObject and removed again in destroyItem.
 */
package com.vellelio.juyiting.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;

import java.util.List;

public class ImagePagerPreviewAdapter extends PagerAdapter {

    private Context context;
    private Activity activity;
    private List<String> titleLists;


    public ImagePagerPreviewAdapter(Activity activity,Context context, List<String> titleLists) {
        this.context = context;
        this.titleLists = titleLists;
        // This is the Activity that page taps finish, so it should be the screen hosting this
        // pager.
        this.activity = activity;

    }

    @Override
    public int getCount() {
        return titleLists.size();

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The view is inflated without a parent and attached below with addView, because a
        // PagerAdapter must add its page to the container itself.
        View view = LinearLayout.inflate(context, R.layout.item_image_preview, null);
        PhotoView mPhotoView = (PhotoView) view.findViewById(R.id.image_view);
        mPhotoView.enable();
        // Entries go through Contain.getImageUrl before loading, the same as the non-closing
        // pager.
        Glide.with(context).load(Contain.getImageUrl(context, titleLists.get(position))).into(mPhotoView);
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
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
        return titleLists.get(position);

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;

    }



}
