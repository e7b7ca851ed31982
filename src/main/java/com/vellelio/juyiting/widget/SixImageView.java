/*
 * Shows a horizontal row of 90dp image thumbnails, one for each URL passed to setImage, loaded
 * with Glide. Each call clears the row first, so calling it again replaces the thumbnails rather
 * than adding to them. Tapping a thumbnail routes to an image preview screen with the full list
 * and the position of the tapped image. getConfig builds an album widget style from color
 * resources.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.liji.imagezoom.util.ImageZoom;
import com.yanzhenjie.album.api.widget.Widget;
import com.vellelio.juyiting.R;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class SixImageView extends FrameLayout {
    private LinearLayout mLinearLayout;

    public SixImageView(@Nullable Context context) {
        this(context, null);
    }

    public SixImageView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.six_image_layout, this);
        // setImage adds its thumbnails to this container, so it relies on this lookup having run.
        mLinearLayout = (LinearLayout) findViewById(R.id.linearLayout);
    }

    public SixImageView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置图片和布局显示样式
     *
     * @param context  视图
     * @param strings  图片链接
     */
    public void setImage(Context context, List<String> strings) {
        // Removing the old children first means each call shows exactly the images in the new
        // list.
        mLinearLayout.removeAllViews();

        for (int i = 0; i < strings.size(); i++) {
            final String url = strings.get(i);
            ImageView imageView = new ImageView(context);
            // Each thumbnail is 90x90dp; dp2px converts that to pixels for the current screen
            // density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(90), SizeUtils.dp2px(90));
            imageView.setLayoutParams(layoutParams);
            // The margin is set on the params object that is already attached to the view, so it
            // still takes effect: every image, including the first, gets 15dp on its left.
            layoutParams.setMargins(SizeUtils.dp2px(15), 0, 0, 0);
            mLinearLayout.addView(imageView);
            // override requests a bitmap at the same 90dp size as the view, centerCrop fills the
            // square, and the placeholder shows until loading finishes.
            Glide.with(getContext()).load(url).
                    apply(new RequestOptions()
                            .override(SizeUtils.dp2px(90), SizeUtils.dp2px(90))
                            .placeholder(R.drawable.ic_community_default).centerCrop()).into(imageView);
            imageView.setOnClickListener(v -> ImageZoom.show(getContext(), url, strings));
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the whole list under "images" and the tapped URL's position under
                    // "image_index". indexOf returns the first match, so with duplicate URLs such
                    // as [a, b, a], tapping the third image still sends 0.
                    ARouter.getInstance()
                            .build("/visitor/imagePreview")
                            .withStringArrayList("images",
                                    (ArrayList<String>) strings)
                            .withInt("image_index",
                                    strings.indexOf(url))
                            .navigation(getContext());
                }
            });

        }
    }

    /**
     * Builds a light-themed album style with a blank title and bar colors taken from the album
     * color resources. Media and bucket items get gray and primary check selectors, and buttons
     * get a dark style with primary and dark-primary states.
     */
    private Widget getConfig() {
        return Widget.newLightBuilder(getContext())
                .title(" ")//显示文字
                .statusBarColor(ContextCompat.getColor(getContext(), R.color.album_ColorPrimaryDark))
                .toolBarColor(ContextCompat.getColor(getContext(), R.color.album_ColorPrimary))
                .navigationBarColor(ContextCompat.getColor(getContext(), R.color.album_ColorPrimaryBlack))
                .mediaItemCheckSelector(
                        ContextCompat.getColor(getContext(), R.color.album_WhiteGray),
                        ContextCompat.getColor(getContext(), R.color.album_ColorPrimary))
                .bucketItemCheckSelector(
                        ContextCompat.getColor(getContext(), R.color.album_WhiteGray),
                        ContextCompat.getColor(getContext(), R.color.album_ColorPrimary))
                .buttonStyle(
                        Widget.ButtonStyle.newDarkBuilder(getContext())
                                .setButtonSelector(
                                        ContextCompat.getColor(getContext(), R.color.album_ColorPrimary),
                                        ContextCompat.getColor(getContext(), R.color.album_ColorPrimaryDark)
                                ).build()
                )
                .build();
    }
}
