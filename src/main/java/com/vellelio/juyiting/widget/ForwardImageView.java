/*
 * Lays out a list of images either as one full-width picture or as a grid of square tiles, with
 * two per row for two or four images and three per row for any other count. setList stores the
 * list, sizes the tiles from the shared width MAX_WIDTH and rebuilds the child views. onMeasure
 * calls setList again whenever the measured width differs from the width the grid was last built
 * for, so a list given before the first layout is drawn once a width is known. Each tile loads its
 * image by path and reports taps through OnItemClickListener, together with the tile's index in
 * the list.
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

public class ForwardImageView extends LinearLayout {
    /**
     * Static, so it is shared by every instance: the last width measured by any instance. Each
     * instance rebuilds when its own measured width differs from the one it was built for. Until
     * a width is known grids show only an empty placeholder.
     */
    public static int MAX_WIDTH = 0;  //控件宽度


    private int pxMoreWandH = 0; //多张图的宽高
    /**
     * Used as the top padding of every row after the first and in the tile-size arithmetic. The
     * right margin between tiles is a separate dp2px(10), so the two must stay equal for a row to
     * fill the width.
     */
    private int pxImagePadding = SizeUtils.dp2px(10); //图片间的间距

    /**
     * Overwritten on every multi-image build: 2 for two or four images, 3 for any other count. The
     * row count and the tile positions both depend on it.
     */
    private int MAX_PER_ROW_COUNT = 3; //每行显示最大数


    private LinearLayout.LayoutParams onePicPara;
    private LinearLayout.LayoutParams twoPicPara;
    private LinearLayout.LayoutParams threePicPara;
    private LinearLayout.LayoutParams rowPara;

    private List<ImageCardFile> imagesList;
    private int pxOneMaxWandH;
    /**
     * These are defaults until setList has a width to work from. setList then replaces the one
     * that matches the list size, and initImageLayoutParams and createImageView read them.
     */
    private int oneHeight = SizeUtils.dp2px(120);
    private int twoHeight = SizeUtils.dp2px(140);
    private int threeHeight = SizeUtils.dp2px(90);

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * position is the index into the list passed to setList, and childView is the tapped tile.
     */
    public interface OnItemClickListener {
        void onItemClick(ForwardImageView view, View childView, int position);
    }

    public ForwardImageView(Context context) {
        super(context);
    }

    public ForwardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Kept so that the rebuild triggered from onMeasure reuses the same single-image height.
     */
    private boolean isForward = false;
    /**
     * Holds MAX_WIDTH as it was at the last setList. It stays 0 if setList ran before any width
     * was known, so the first real measurement triggers a rebuild.
     */
    private int builtWidth = 0;
    /**
     * A null list throws. An empty list is accepted and leaves the view without images. Call this
     * before getPaths.
     */
    public void setList(List<ImageCardFile> list,boolean forward) throws IllegalArgumentException {
        this.isForward = forward;
        if (list == null) {
            throw new IllegalArgumentException("imageList is null...");
        }

        imagesList = list;
        builtWidth = MAX_WIDTH;
        if (MAX_WIDTH > 0) {
            int imageWidth;
            int imageHeight;
            // Worked example at 3x density (padding 30 px) and a width of 1000 px. Two or four
            // images get (1000 - 30) / 2 = 485 px tiles, and 485 + 30 + 485 fills the row. Three
            // or more get (1000 - 60) / 3 = 313 px tiles, and 3 * 313 + 60 = 999 leaves one pixel
            // spare.
            switch (list.size()){
                case 1:
                    // A single image keeps the full width and only its height varies: 120 dp when
                    // forwarded, 140 dp otherwise.
                    imageHeight = SizeUtils.dp2px(forward?120:140);
                    oneHeight = imageHeight;
                    break;
                case 2:
                case 4:
                    imageWidth = MAX_WIDTH;
                    imageHeight = (imageWidth - pxImagePadding) / 2;
                    twoHeight = imageHeight;
                    break;
                default:
                    imageWidth = MAX_WIDTH - 2 * pxImagePadding;
                    imageHeight = imageWidth / 3;
                    threeHeight = imageHeight;
                    break;
            }
            // Skipped when no width is known. initView then takes the placeholder branch, which
            // needs none of these params.
            initImageLayoutParams();
        }

        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs whenever the width differs from the one this view was built for. measureWidth
        // yields the spec size for EXACTLY and AT_MOST; UNSPECIFIED gives 0.
        int width = measureWidth(widthMeasureSpec);
        // Writing the static MAX_WIDTH before calling setList is what lets setList and initView
        // size for this width. When there are images, setList then records the width as
        // builtWidth, so a later pass at the same width does nothing.
        if (width > 0 && width != builtWidth) {
            MAX_WIDTH = width;
            if (imagesList != null && imagesList.size() > 0) {
                setList(imagesList,isForward);
            }
        }
        // Runs after any rebuild, so the newly added rows and tiles are measured in this same
        // pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else {
            result = 0;
        }
        return result;
    }

    private void initImageLayoutParams() {
        // onePicPara sizes a lone image, and rowPara is given to each grid row.
        onePicPara = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, oneHeight);
        twoPicPara = new LinearLayout.LayoutParams(twoHeight, twoHeight);
        threePicPara = new LinearLayout.LayoutParams(threeHeight, threeHeight);
        rowPara = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void initView() {
        this.setOrientation(VERTICAL);
        // Clears the previous tiles so that repeated calls from setList and onMeasure don't stack
        // rows.
        this.removeAllViews();

        View view;
        // With no width yet, a plain empty View is added instead of tiles.
        if (MAX_WIDTH != 0) {


            if (imagesList == null) {
                return;
            }
            if (imagesList.size() == 0) {
                return;
            }
            if (imagesList.size() == 1) {
                view = createImageView(0, false);
                this.addView(view);
                return;
            }

            final int imagesSize = imagesList.size();
            if (imagesSize == 4 || imagesSize == 2) {
                MAX_PER_ROW_COUNT = 2;
            } else {
                MAX_PER_ROW_COUNT = 3;
            }

            // Ceiling division. For 5 images: 5 / 3 + 1 = 2 rows. For 4: 4 / 2 + 0 = 2 rows. For
            // 7: 7 / 3 + 1 = 3 rows.
            int rowCount = imagesSize / MAX_PER_ROW_COUNT
                    + (imagesSize % MAX_PER_ROW_COUNT > 0 ? 1 : 0);// 行数

            for (int rowLine = 0; rowLine < rowCount; rowLine++) {
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(rowPara);
                if (rowLine != 0) {
                    rowLayout.setPadding(0, pxImagePadding, 0, 0);
                }
                // Only the last row may be short. It holds the remainder, or a full row when the
                // count divides evenly. For 5 images the first row gets 3 tiles and the last gets
                // 5 % 3 = 2.
                int columnCount = imagesSize % MAX_PER_ROW_COUNT == 0 ? MAX_PER_ROW_COUNT
                        : imagesSize % MAX_PER_ROW_COUNT;
                if (rowLine != rowCount - 1) {
                    columnCount = MAX_PER_ROW_COUNT;
                }
                this.addView(rowLayout);

                int rowOffset = rowLine * MAX_PER_ROW_COUNT; // 行偏移
                for (int columnLine = 0; columnLine < columnCount; columnLine++) {
                    // This is the index in imagesList. For example, row 1, column 1 of a
                    // three-wide grid is image 4.
                    int position = columnLine + rowOffset;
                    rowLayout.addView(createImageView(position, true));
                }
            }
        } else {
            view = new View(getContext());
            this.addView(view);
        }


    }

    private ImageView createImageView(final int position, boolean isMultiImage) {

        ImageCardFile image = imagesList.get(position);

        ImageView imageView = new ColorFilterImageView(getContext());

        if (!isMultiImage) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(onePicPara);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each row starts at a multiple of the per-row count, so position % 2 or position % 3
            // equals the column. That is how the last column is found and left without a right
            // margin.
            if (imagesList.size() == 4 || imagesList.size() == 2) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(twoHeight,
                        twoHeight);

                if (position % 2 != 0) { // 最后一列不需要添加右边距
                    lp.setMargins(0, 0, 0, 0);
                } else {
                    lp.setMargins(0, 0, SizeUtils.dp2px(10), 0);
                }
                imageView.setLayoutParams(lp);
            } else {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(threeHeight,
                        threeHeight);
                if (position % 3 != 2) { // 最后一列不需要添加右边距
                    lp.setMargins(0, 0, SizeUtils.dp2px(10), 0);
                } else {
                    lp.setMargins(0, 0, 0, 0);
                }
                imageView.setLayoutParams(lp);
            }

        }

        // The id is derived from the path's hash, so two entries with the same path share an id.
        imageView.setId(image.getPath().hashCode());
        // The position is fixed when the tile is built and stays valid until the next rebuild.
        imageView.setOnClickListener(new ImageOnClickListener(position));


        imageView.setBackgroundColor(getResources().getColor(R.color.pop_background));
        ImageLoaderManager.loadImage(getContext(), image.getPath(), imageView);

        return imageView;
    }

    private class ImageOnClickListener implements OnClickListener {
        private int position;

        public ImageOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener is set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(ForwardImageView.this, v,
                        position);
            }
        }
    }

    /**
     * Returns a new list holding the same entries, so callers can change it without altering this
     * view's list. Returns null until setList has been called.
     */
    @Nullable
    public ArrayList<? extends AlbumFile> getFiles() {
        if (imagesList != null) {
            return new ArrayList<>(imagesList);
        } else {
            return null;
        }
    }

    /**
     * Throws NullPointerException if setList was never called, since imagesList is then null.
     * Otherwise returns the paths in list order.
     */
    public ArrayList<String> getPaths() {
        ArrayList<String> pathList = new ArrayList<>();
        for (AlbumFile albumFile : imagesList) {
            pathList.add(albumFile.getPath());
        }
        return pathList;
    }
}
