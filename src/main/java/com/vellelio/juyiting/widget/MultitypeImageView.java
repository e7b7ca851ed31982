/*
 * Shows a list of image files as a vertical stack of rows: one image fills the width at a fixed
 * height, two or four images go two per row as squares, and any other count goes three per row.
 * setList stores the list, sizes the cells from the shared MAX_WIDTH, builds layout params and
 * rebuilds every child view. While MAX_WIDTH is still 0 only an empty placeholder View is added;
 * onMeasure then replays setList once a real width arrives. Each cell loads its path through
 * ImageLoaderManager and reports clicks with its list index to the listener.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.yanzhenjie.album.AlbumFile;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.mvp.postcart.ImageCardFile;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class MultitypeImageView extends LinearLayout {
    /**
     * Static and separate from MulImageView.MAX_WIDTH. It is shared by all instances: the last
     * non-zero width measured by any instance. Each instance rebuilds when its own measured width
     * differs from the one it was built for.
     */
    public static int MAX_WIDTH = 0;

    private int pxMoreWandH = 0;//多张图的宽高
    private int pxImagePadding = SizeUtils.dp2px(10);//图片间的间距
    /**
     * MAX_WIDTH as it stood at the last setList; starting at 0 means the first positive measured
     * width always triggers a rebuild.
     */
    private int builtWidth = 0;


    private LayoutParams onePicPara;
    private LayoutParams twoPicPara;
    private LayoutParams threePicPara;
    private LayoutParams rowPara;

    private int pxOneMaxWandH;   //一张图的最大宽高
    private List<ImageCardFile> imagesList; //需要显示的所有数据
    /**
     * Per instance and reset by initView to 2 or 3 on every build; the row count, column count and
     * row offset all read it.
     */
    private int MAX_PER_ROW_COUNT = 3;// 每行显示的最大数

    /**
     * Cell sizes in px; setList recomputes only the one matching the current list size, so the
     * others keep their earlier values.
     */
    private int oneHeight = SizeUtils.dp2px(170); //一张图片的高度
    private int twoHeight = SizeUtils.dp2px(170); //宽带为高
    private int threeHeight = SizeUtils.dp2px(110); // 宽带为高
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public MultitypeImageView(Context context) {
        super(context);
    }

    public MultitypeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Remembered so that onMeasure can replay setList with the same flag.
     */
    private boolean isForward = false;

    /**
     * The flag is stored before the null check, so a null list still changes isForward before the
     * exception is thrown.
     */
    public void setList(List<ImageCardFile> lists, boolean isForward) throws IllegalArgumentException {
        this.isForward = isForward;
        if (lists == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        imagesList = lists;
        // With MAX_WIDTH 1080 and a 30 px padding, two per row gives (1080 - 30) / 2 = 525, so 525
        // + 30 + 525 fills the row; three per row gives (1080 - 60) / 3 = 340, and 3 × 340 + 2 ×
        // 30 = 1080.
        if (MAX_WIDTH > 0) {
            switch (lists.size()) {
                case 1:
                    oneHeight = SizeUtils.dp2px(isForward ? 140 : 170);
                    break;
                case 2:
                case 4:
                    twoHeight = (MAX_WIDTH - pxImagePadding) / 2;
                    break;
                default:
                    threeHeight = (MAX_WIDTH - 2 * pxImagePadding) / 3;
                    break;
            }
            initImageLayoutParams();
        }
        // Set even when MAX_WIDTH is 0, so the next positive width in onMeasure differs and forces
        // a real build.
        builtWidth = MAX_WIDTH;
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs whenever the width differs from the one this view was built for. The rebuild
        // happens before super.onMeasure, so the new children are measured in this same pass.
        int width = measureWidth(widthMeasureSpec);
        // The width is written to the static field, so it also changes the sizes other instances
        // compute on their next setList.
        if (width > 0 && width != builtWidth) {
            MAX_WIDTH = width;
            if (imagesList != null && imagesList.size() > 0) {
                setList(imagesList, isForward);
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

    private void initImageLayoutParams() {
        // A single image spans the full width at the fixed oneHeight; rows wrap their height
        // around their squares.
        onePicPara = new LayoutParams(LayoutParams.MATCH_PARENT, oneHeight);
        twoPicPara = new LayoutParams(twoHeight, twoHeight);
        threePicPara = new LayoutParams(threeHeight, threeHeight);
        rowPara = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }


    /**
     * 根据imageView的数量初始化不同的View布局,还要为每一个View作点击效果
     * 一张图：占满宽度，高度固定
     * 多张图：2张或4张时每行两张，其余每行三张，除每行最后一张外右边有间隔，竖直也有间隔
     */
    private void initView() {
        this.setOrientation(VERTICAL);
        // Needed because setList can run many times, including from onMeasure; without it each
        // rebuild would append a second grid.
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
                if (size == 4 || size == 2) {
                    MAX_PER_ROW_COUNT = 2;
                } else {
                    MAX_PER_ROW_COUNT = 3;
                }
                // Ceiling division: 5 images in rows of 3 give 1 + 1 = 2 rows, 6 give 0 + 2 = 2,
                // and 4 in rows of 2 give 2.
                int rowNum = (size % MAX_PER_ROW_COUNT > 0 ? 1 : 0) + size / MAX_PER_ROW_COUNT;
                for (int i = 0; i < rowNum; i++) {
                    LinearLayout rowLayout = new LinearLayout(getContext());
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    rowLayout.setLayoutParams(rowPara);
                    if (i != 0) {
                        // Top padding on every row but the first makes the vertical gap match the
                        // horizontal one.
                        rowLayout.setPadding(0, pxImagePadding, 0, 0);
                    }
                    //几行最后一行确定几列 size%MAX_PER_ROW_COUNT
                    int columnNum = (size % MAX_PER_ROW_COUNT == 0) ? MAX_PER_ROW_COUNT : size % MAX_PER_ROW_COUNT;
                    //不是最后一行
                    if (i != rowNum - 1) {
                        columnNum = MAX_PER_ROW_COUNT;
                    }
                    this.addView(rowLayout);
                    // Row i starts at list index i × per-row count; for 5 images, row 0 holds
                    // indices 0 to 2 and row 1 holds 3 and 4, since 5 % 3 = 2 columns.
                    int rowOffset = i * MAX_PER_ROW_COUNT;// 行偏移
                    for (int j = 0; j < columnNum; j++) {
                        childView = createImageView(j + rowOffset, true);
                        rowLayout.addView(childView);
                    }
                }
            }
        } else {
            childView = new View(getContext());
            this.addView(childView);
        }
    }

    private ImageView createImageView(int position, boolean isMultiImage) {
        ImageCardFile file = imagesList.get(position);
        ColorFilterImageView imageView = new ColorFilterImageView(getContext());
        if (isMultiImage) { // 多张图片
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Chooses the column count from the list size again, which must agree with the choice
            // made in initView.
            if (imagesList.size() == 2 || imagesList.size() == 4) {
                // A new LayoutParams per view, because margins differ by position and one shared
                // object would give every cell the same margins.
                LayoutParams twoParams = new LayoutParams(twoHeight, twoHeight);
                if (position % 2 == 0) {
                    twoParams.setMargins(0, 0, SizeUtils.dp2px(10), 0);
                } else {
                    twoParams.setMargins(0, 0, 0, 0);
                }
                imageView.setLayoutParams(twoParams);
            } else {
                LayoutParams pata = new LayoutParams(threeHeight, threeHeight);
                // In three-per-row mode, positions 0 and 1 of each row get a right margin and
                // position 2 gets none.
                if (position % 3 == 2) {
                    pata.setMargins(0, 0, 0, 0);
                } else {
                    pata.setMargins(0, 0, SizeUtils.dp2px(10), 0);
                }
                imageView.setLayoutParams(pata);
            }
        } else { //单张图片时
            // The single image is cropped to fill the full-width, fixed-height box.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(onePicPara);
        }
        // The id comes from the path's hash, so two cells with the same path get the same id.
        imageView.setId(file.getPath().hashCode());
        imageView.setOnClickListener(new ImageOnClickListener(position));
        imageView.setBackgroundColor(getResources().getColor(R.color.pop_background));

        ImageLoaderManager.loadImage(getContext(), file.getPath(),imageView);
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
                // position is the index into imagesList, matching the order of getFiles and
                // getPaths.
                mOnItemClickListener.onItemClick(MultitypeImageView.this, v, position);
            }
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(MultitypeImageView parent, View view, int position);
    }

    public
    @Nullable
    ArrayList<? extends AlbumFile> getFiles() {
        // Returns a new list with the same elements, or null when setList has not run yet.
        return imagesList != null ? new ArrayList<>(imagesList) : null;
    }

    public ArrayList<String> getPaths() {
        ArrayList<String> paths = new ArrayList<>();
        // Iterates imagesList with no null check, so it needs a prior setList.
        for (AlbumFile image : imagesList) {
            paths.add(image.getPath());
        }
        return paths;
    }
}
