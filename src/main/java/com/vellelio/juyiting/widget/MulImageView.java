package com.vellelio.juyiting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yanzhenjie.album.AlbumFile;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.mvp.postcart.ImageCardFile;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Shows one image alone at its own aspect ratio, or two or more as a grid of equal squares, three
 * per row. The grid is rebuilt on every setList call and again whenever the measured width differs
 * from the one it was built for.
 */
public class MulImageView extends LinearLayout {

    /**
     * Static, so every MulImageView shares the last non-zero width measured by any instance. Each
     * instance rebuilds when its own measured width differs from the one it was built for.
     */
    public static int MAX_WIDTH = 0;

    private int pxMoreWandH = 0;//多张图的宽高
    private int pxImagePadding = SizeUtils.dp2px(10);//图片间的间距
    private int builtWidth = 0;


    private LayoutParams onePicPara;
    private LayoutParams moreParaColumnFirst;
    private LayoutParams morePara;
    private LayoutParams rowPara;


    private int pxOneMaxWandH;   //一张图的最大宽高
    private List<ImageCardFile> imagesList; //需要显示的所有数据
    private int MAX_PER_ROW_COUNT = 3;// 每行显示的最大数

    private OnItemClickListener mOnItemClickListener;

    public MulImageView(Context context) {
        super(context);
    }

    public MulImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the list by reference. Until MAX_WIDTH is known, initView only adds a placeholder;
     * onMeasure later calls this again with the same list.
     */
    public void setList(List<ImageCardFile> lists) throws IllegalArgumentException {
        if (lists == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        imagesList = lists;
        // With MAX_WIDTH 1080 and a 30px gap, each grid square is (1080 - 60) / 3 = 340px, so
        // three squares plus two gaps fill the width exactly.
        if (MAX_WIDTH > 0) {
            //一张图的宽高为最大宽度除3*2
            pxMoreWandH = (MAX_WIDTH - 2 * pxImagePadding) / 3;
            pxOneMaxWandH = MAX_WIDTH * 2 / 3;
            initImageLayoutParams();
        }
        builtWidth = MAX_WIDTH;
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Runs whenever the width differs from the one this view was built for. The rebuild happens
        // before super.onMeasure, so the new children are measured in this same pass.
        int width = measureWidth(widthMeasureSpec);
        if (width > 0 && width != builtWidth) {
            MAX_WIDTH = width;
            if (imagesList != null && imagesList.size() > 0) {
                setList(imagesList);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * EXACTLY and AT_MOST modes give the spec size; UNSPECIFIED leaves 0.
     */
    private int measureWidth(int pWidthMeasureSpec) {
        int result = 0;
        int widthMode = MeasureSpec.getMode(pWidthMeasureSpec);// 得到模式
        int widthSize = MeasureSpec.getSize(pWidthMeasureSpec);// 得到尺寸

        switch (widthMode) {// 如果没有指定大小，就设置为默认大小
            /**
             * mode共有三种情况<br/>
             * UNSPECIFIED,EXACTLY,AT_MOST。<br/>
             * 分别代表自适应，精确，大小不能超过SPEC 指定的大小
             */
            case MeasureSpec.EXACTLY://match_parent  accurate
                result = widthSize;
                break;
            case MeasureSpec.AT_MOST://wrap_content
                result = widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
        }
        return result;
    }

    /**
     * Needs pxMoreWandH computed first. First-column squares have no left margin; the others get
     * pxImagePadding on the left.
     */
    private void initImageLayoutParams() {
        onePicPara = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        moreParaColumnFirst = new LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara = new LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara.setMargins(pxImagePadding, 0, 0, 0);
        rowPara = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }


    /**
     * 根据imageView的数量初始化不同的View布局,还要为每一个View作点击效果
     * 一张图：setAdjustViewBounds(true)  保持原来的宽高比
     * 多张图：每行三张图片，第一张左边无间隔 ，其他的有间隔，竖直也有间隔
     */
    private void initView() {
        this.setOrientation(VERTICAL);
        this.removeAllViews();

        View childView = null;
        if (MAX_WIDTH != 0) {
            if (imagesList == null) {
                return;
            }
            int size = imagesList.size();
            if (size == 0) {
                return;
            }
            if (size == 1) {
                childView = createImageView(0, false);
                this.addView(childView);
            } else {
                // Reset every time because createImageView uses this field for its first-column
                // test.
                MAX_PER_ROW_COUNT = 3;
                // Ceiling division: 5 images give 1 + 5 / 3 = 2 rows, and the last row holds 5 % 3
                // = 2.
                int rowNum = (size % MAX_PER_ROW_COUNT > 0 ? 1 : 0) + size / MAX_PER_ROW_COUNT;
                for (int i = 0; i < rowNum; i++) {
                    LinearLayout rowLayout = new LinearLayout(getContext());
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    rowLayout.setLayoutParams(rowPara);
                    if (i != 0) {
                        // The vertical gap goes above every row except the first.
                        rowLayout.setPadding(0, pxImagePadding, 0, 0);
                    }
                    //几行最后一行确定几列 size%MAX_PER_ROW_COUNT
                    int columnNum = (size % MAX_PER_ROW_COUNT == 0) ? MAX_PER_ROW_COUNT : size % MAX_PER_ROW_COUNT;
                    //不是最后一行
                    if (i != rowNum - 1) {
                        columnNum = MAX_PER_ROW_COUNT;
                    }
                    this.addView(rowLayout);
                    // Index of the first image in this row; row 1 starts at image 3.
                    int rowOffset = i * MAX_PER_ROW_COUNT;// 行偏移
                    for (int j = 0; j < columnNum; j++) {
                        childView = createImageView(j + rowOffset, true);
                        rowLayout.addView(childView);
                    }
                }
            }
        } else {
            // Placeholder child while the width is still unknown.
            childView = new View(getContext());
            this.addView(childView);
        }
    }

    private ImageView createImageView(int position, boolean isMultiImage) {
        ImageCardFile file = imagesList.get(position);
        ColorFilterImageView imageView = new ColorFilterImageView(getContext());
        if (isMultiImage) { // 多张图片
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Positions 0, 3 and 6 start a row and take no left margin.
            LayoutParams pata = (position % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst : morePara);
            imageView.setLayoutParams(pata);
        } else { //单张图片时
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setLayoutParams(onePicPara);
        }
        // Two images with the same path get the same view id.
        imageView.setId(file.getPath().hashCode());
        // The position is fixed when the view is built and indexes imagesList as it was at that
        // moment.
        imageView.setOnClickListener(new ImageOnClickListener(position));
        imageView.setBackgroundColor(getResources().getColor(R.color.pop_background));
        // Grid images are decoded at the square size with center crop; a single image keeps its
        // own aspect ratio.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_community_default);
        if (isMultiImage) {
            options = options.override(pxMoreWandH, pxMoreWandH).centerCrop();
        }
        Glide.with(getContext())
                .load(file.getPath())
                .apply(options)
                .into(imageView);

        return imageView;
    }

    private class ImageOnClickListener implements OnClickListener {

        private int position;

        public ImageOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(MulImageView.this, v, position);
            }
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(MulImageView parent, View view, int position);
    }

    public
    @Nullable
    ArrayList<? extends AlbumFile> getFiles() {
        // Shallow copy of the list; null if setList has never been called.
        return imagesList != null ? new ArrayList<>(imagesList) : null;
    }

    public ArrayList<String> getPaths() {
        ArrayList<String> paths = new ArrayList<>();
        // Throws NullPointerException if setList has never been called.
        for (AlbumFile image : imagesList) {
            paths.add(image.getPath());
        }
        return paths;
    }

}
