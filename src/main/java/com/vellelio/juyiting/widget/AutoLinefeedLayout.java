/*
 * Places children left to right in rows and starts a new row when the next child does not fit in
 * the width left inside the horizontal padding. onMeasure measures the children first. When the
 * height is not fixed, getDesiredHeight runs the same wrapping over the measured sizes to add up
 * the row heights. onLayout then repeats that wrapping in layoutHorizontal and places each child.
 * Both passes skip GONE children and use the same wrap test. If the tests differed, the measured
 * height would not match the placed rows.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AutoLinefeedLayout extends ViewGroup {
    public AutoLinefeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinefeedLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutHorizontal();
    }

    private void layoutHorizontal(){
        int childCount = getChildCount();
        // The row width excludes the left and right padding, so children never start inside the
        // padding.
        int maxWidth = getMeasuredWidth()-getPaddingLeft()-getPaddingRight();
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int lastHeight = 0;
        int spaceWidth = maxWidth;
        for (int i = 0; i < childCount; i++) {
            View convertView = getChildAt(i);
            if(convertView==null || convertView.getVisibility()==View.GONE){
                continue;
            }
            int childWidth = convertView.getMeasuredWidth();
            int childHeight = convertView.getMeasuredHeight();
            // Wrap test: with maxWidth 300 and children 120, 120 and 100, only 60 is left after
            // two of them. So the third child moves back to paddingLeft, and top drops by the
            // height of the tallest child in row one.
            if(spaceWidth < childWidth){
                childLeft = getPaddingLeft();
                childTop+=lastHeight;
                spaceWidth = maxWidth;
                lastHeight = 0;
            }
            setChildFrame(convertView,childLeft,childTop,childWidth,childHeight);
            childLeft+=childWidth;
            spaceWidth-=childWidth;
            // A row's height is its tallest child. It is added to childTop only when the next wrap
            // happens.
            lastHeight = Math.max(lastHeight,childHeight);
        }
    }

    private void setChildFrame(View child,int left,int top,int width,int height){
        child.layout(left,top,left+width,top+height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            measureChild(getChildAt(i),widthMeasureSpec,heightMeasureSpec);
        }
        // For AT_MOST or UNSPECIFIED, the height from the simulated rows is passed to super as
        // EXACTLY, so the view sets that height as its measured height.
        if(heightMode ==  MeasureSpec.AT_MOST  || heightMode == MeasureSpec.UNSPECIFIED){
            // The spec's width size is used as the row width, matching the measured width that
            // layoutHorizontal later reads.
            int heightSize = getDesiredHeight(MeasureSpec.getSize(widthMeasureSpec));
            int heightSpec = MeasureSpec.makeMeasureSpec(heightSize,MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec,heightSpec);
        }else{
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }
    }

    private int getDesiredHeight(int widthSize){
        int maxWidth = widthSize-getPaddingLeft()-getPaddingRight();
        // The total starts from the top and bottom padding. Each finished row adds its height when
        // a wrap occurs.
        int childLeftHeight = getPaddingBottom()+getPaddingTop();
        int lastLineHeight = 0;
        int spaceWidth = maxWidth;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if(child==null || child.getVisibility()==View.GONE){
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if(spaceWidth < childWidth){
                spaceWidth = maxWidth;
                childLeftHeight+=lastLineHeight;
                lastLineHeight = 0;
            }
            spaceWidth-=childWidth;
            lastLineHeight = Math.max(childHeight,lastLineHeight);
        }
        // The last row never triggers a wrap, so its height is added here. With no visible
        // children this adds 0, and the result is the padding alone.
        childLeftHeight+=lastLineHeight;
        return childLeftHeight;
    }
}
