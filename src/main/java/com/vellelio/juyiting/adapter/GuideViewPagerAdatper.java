/*
 * Pages a mixed list in which String entries are loaded by Glide into an inflated guide layout and
 * any other entry is cast to View and added as is. Each page object is the view itself, so
 * isViewFromObject compares identity and destroyItem removes that view from the container.
 */
package com.vellelio.juyiting.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;

import java.util.List;

public class GuideViewPagerAdatper extends PagerAdapter {

    private final Context mContext;
    private List<Object> mViewList;

    public GuideViewPagerAdatper(Context context, List<Object> viewList) {
        this.mContext = context;
        this.mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object posit = mViewList.get(position);
        // Entries must be a String or a View; anything else fails the cast in the else branch.
        if (posit instanceof String) {
            View view = View.inflate(mContext, R.layout.guide0, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            container.addView(view);
            // Uses the application context, caches with DiskCacheStrategy.ALL, and shows the same
            // drawable while loading and on error.
            Glide.with(APP.getContext())
                    .load(mViewList.get(position))
                    .apply(new RequestOptions().placeholder(R.drawable.ic_community_default)
                            .dontAnimate().error(R.drawable.ic_community_default)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
            return view;
        } else {
            // The same View instance is re-added whenever this page is recreated, so destroyItem
            // must have detached it first.
            View v = (View) posit;
            container.addView(v);
            return v;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
