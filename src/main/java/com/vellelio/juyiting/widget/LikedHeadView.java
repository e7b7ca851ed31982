/*
 * Shows a row of avatar images for a list of users. setData hands the list to an inner
 * BaseAdapter, then binds one image child per user, reusing existing children, appending new ones
 * and hiding leftovers. The adapter is attached to no AdapterView; the layout calls its getView
 * directly, and getView loads each avatar with Picasso.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.vellelio.juyiting.bean.APPUser;

import java.util.List;

/**
 * 头像堆叠展示控件
 *
 */

public class LikedHeadView extends LinearLayout {
    /**
     * Every constructor chains to the three-argument one, which calls initView, so getAdapter
     * never returns null.
     */
    private Adapter adapter;

    public LikedHeadView(Context context) {
        this(context,null);
    }

    public LikedHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LikedHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        adapter = new Adapter();

    }

    public Adapter getAdapter(){
        return adapter;
    }

    public void setData(List<APPUser> data){
        getAdapter().setData(data);
        // Example: with 3 children and 5 users, children 0 to 2 are rebound and two are added.
        // With 5 children and 2 users, 0 and 1 are rebound and 2 to 4 become GONE. An empty list
        // hides every child, and a null list changes none.
        int childCount = getChildCount();
        if(data!=null&&!data.isEmpty()){
            for(int index=0;index<data.size();index++){
                View view;
                // reuse existing child views, add new ones only when needed
                if(index<childCount){
                    view = getChildAt(index);
                    getAdapter().getView(index, view, LikedHeadView.this);
                }else {
                    view = getAdapter().getView(index, null, LikedHeadView.this);
                    addView(view);
                }
                // A reused child may still be GONE from an earlier, shorter list.
                view.setVisibility(VISIBLE);
            }
        }
        if(data!=null&&data.size()<getChildCount()){
            for(int index=data.size();index<getChildCount();index++){
                getChildAt(index).setVisibility(GONE);
            }
        }
    }

    private class Adapter extends BaseAdapter{
        List<APPUser> mData;
        public void setData(List<APPUser> data){
            mData = data;
        }

        @Override
        public int getCount() {
            return mData==null?0:mData.size();
        }

        @Override
        public APPUser getItem(int position) {
            return mData==null?null:mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // setData's calls land here because it passes a plain View; the cast expects each
            // child to be an ImageView.
            return getView(position,(ImageView) convertView,parent);
        }

        public View getView(int position, ImageView convertView, ViewGroup parent){
            // New children get 4dp padding on every side; reused ones keep their settings and only
            // receive a new image.
            if(convertView == null){
                convertView = new SquareHightImageView(getContext());
                convertView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
                convertView.setPadding(SizeUtils.dp2px(4),SizeUtils.dp2px(4)
                        ,SizeUtils.dp2px(4),SizeUtils.dp2px(4));
            }
            // Bypasses Picasso's memory cache for reads and writes, decodes at 32x32 pixels, and
            // uses RGB_565: two bytes per pixel, no alpha.
            Picasso.with(LikedHeadView.this.getContext()).load(getItem(position).getAvatar())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .resize(32, 32)
                    .config(Bitmap.Config.RGB_565)
                    .into(convertView);
            return convertView;
        }
    }
}
