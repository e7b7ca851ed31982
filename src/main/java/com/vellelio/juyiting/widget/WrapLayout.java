/*
 * Lays out children from left to right and starts a new row when the next child would pass the
 * available width. onMeasure measures the children with the parent's specs, then takes the full
 * spec width and a height from getWrapHeight. onLayout repeats the same wrap test against its
 * actual width to place each child.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * @desc: 确定ViewGroup的高
 */

public class WrapLayout extends ViewGroup {
    public WrapLayout(Context context) {
        super(context);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Width is the spec size whatever its mode, and getWrapHeight wraps at that same size, so the
     * measured width and the wrap width agree.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量所有子view，主要是为了拿到子view的宽高
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        //按子view换行计算自身高度
        int height = getWrapHeight(widthMeasureSpec);

        //调用setMeasuredDimension方法，保存测量出的自身的宽高
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    /**
     * Counts rows by running width and sets the height to the current child's height times the row
     * count, so the result is the last child's height times the number of rows; with no children
     * it is 0. Example: maxWidth 300 and three children 120 wide and 40 high, margins included.
     * The running widths are 120 and 240, then 360 passes 300, so row 2 starts at 120 and the
     * height is 40 × 2 = 80.
     */
    private int getWrapHeight(int widthMeasureSpec) {
        //获取最大宽度
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        //统计宽度和
        int totalWidth = 0;
        //统计自身高度
        int totalHeight = 0;
        //行数
        int line = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            WrapLayoutParams params = (WrapLayoutParams) childView.getLayoutParams();
            //获取子view宽度和margin值
            int childWidth = childView.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            //获取子view的高度和margin值
            int childHeight = childView.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            //totalWidth大于最大总宽度时需要换行
            totalWidth += childWidth;
            // The test is strictly greater, so a row that fills the width exactly does not wrap.
            if (totalWidth > maxWidth) {
                //totalWidth换行后需要重置
                totalWidth = childWidth;
                line++;
            }
            //累计总高度
            totalHeight = childHeight * line;
        }
        return totalHeight;
    }

    /**
     * Places children relative to this view's top-left corner, starting at row 0. A child moves to
     * the next row when its width, margins included, would pass r − l, the width given by the
     * parent.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //摆放子view
        //累计行数
        int line = 0;
        //当前左起点，子view坐标相对于自身
        int currentLeft = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            WrapLayoutParams params = (WrapLayoutParams) childView.getLayoutParams();
            //获取子view的宽度和Margin值
            int childWidth = childView.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            //获取子view的高度和Margin值
            int childHeight = childView.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            //当前左起点和childWidth的和大于自身宽度表示需要换行，带上行数即可确定top值
            if (currentLeft + childWidth > r - l) {
                currentLeft = 0;
                //换行重置行数
                line++;
            }
            // Top is the row index times this child's height plus its top margin, so rows line up
            // only when heights are equal.
            int top = childHeight * line + params.topMargin;
            // childWidth includes both margins, so the next child starts after this child's right
            // margin.
            int left = currentLeft + params.leftMargin;
            currentLeft += childWidth;
            //调用子view的layout方法，完成子view的摆放
            childView.layout(left, top, left + childView.getMeasuredWidth(), top + childView.getMeasuredHeight());
        }
    }

    /**
     * The casts in both measuring and layout require every child's params to be WrapLayoutParams;
     * this override supplies them for children inflated from XML.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new WrapLayoutParams(getContext(), attrs);
    }

    /**
     * Adds nothing to MarginLayoutParams; the superclass constructor reads the margins from XML
     * attributes.
     */
    public class WrapLayoutParams extends MarginLayoutParams {

        public WrapLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
