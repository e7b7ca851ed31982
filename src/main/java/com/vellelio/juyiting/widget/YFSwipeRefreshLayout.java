/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it turns mostly horizontal, so a
 * horizontally scrolling child can take it. Vertical pulls still reach the refresh handling.
 * onInterceptTouchEvent records the press point and flags the gesture once sideways travel passes
 * the touch slop and exceeds vertical travel; the flag clears when the gesture ends.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * @desc: 处理刷新与VeiwPager的滑动冲突
 */

public class YFSwipeRefreshLayout extends SwipeRefreshLayout {
    private float startX;
    private float startY;
    private boolean mIsVpDragger;
    /**
     * System touch slop in pixels for this context, the travel below which a move is not treated
     * as a drag.
     */
    private final int mTouchSlop;

    public YFSwipeRefreshLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Actions other than the four handled here go straight to the superclass.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false; //每次进行onTouch事件都记录当前的按下的坐标
                break;
            case MotionEvent.ACTION_MOVE:
                // Once flagged, every later move in the same gesture is declined without asking
                // the superclass.
                if (mIsVpDragger) { //侧滑事件执行后，停止移动
                    return false;
                }
                final float endY = ev.getY();
                final float endX = ev.getX();
                final float distanceX = Math.abs(endX - startX);
                final float distanceY = Math.abs(endY - startY);
                // Example with a slop of 24 px: moving 30 px sideways and 10 px down sets the
                // flag, while 20 px sideways does not, whatever the vertical travel.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;  //记录当前我们ses事件执行了，后续不做处理
                    return false;  //当水平滑动时，不做处理，我们这里是为了滑动ViewPager使用，所以取消SwipeRefreshLayout 事件拦截
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false; //一次完整的Touch事件结束，清空标志位
                break;
        }
        // 处理其他的事件，调用原生的onInterceptTouchEvent方法
        return super.onInterceptTouchEvent(ev);
    }
}
