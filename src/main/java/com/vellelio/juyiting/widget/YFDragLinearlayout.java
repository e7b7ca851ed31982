/*
 * Lets the user drag this layout across the screen with one finger, keeps it inside insets from
 * the screen edges, reports short and long taps, and on release snaps it to an edge chosen by an
 * orientation code. The constructor stores the screen size, and chained setters set the
 * boundaries, orientation, animation and listeners. During a drag, onTouchEvent moves the view
 * with layout(); on release it computes targetX or targetY. The snap then runs either as a
 * TranslateAnimation whose end handler calls vertifyLayout, or as a direct call to vertifyLayout,
 * which does the final layout() for the same orientation code.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * 可自由拖动的 LinearLayout
 */

public class YFDragLinearlayout extends LinearLayout {


    private static final String TAG = "DragView";

    /**
     * Screen size in pixels from the default display, read once in the constructor. Clamps and
     * snaps compare view edges with these values, which are in the parent's coordinates, so they
     * match the screen only when the parent starts at the screen's top-left corner.
     */
    private int windowHeight;
    private int windowWidth;

    /**
     * Finger position at ACTION_DOWN, in this view's own coordinates.
     */
    private int startY;
    private int startX;

    /**
     * Pixel offsets from the current position to the snap edge. They are set on release and read
     * by both the animated and the direct snap.
     */
    private int targetX;
    private int targetY;

    /**
     * Snap mode: 0 snaps to the nearer of left and right, 1 to the nearer of top and bottom, 2 to
     * left, 3 to right, 4 to top and 5 to bottom. Any other value leaves the final layout where
     * the view was dropped. The default is 0.
     */
    private int ORIENTATION;

    /**
     * Pixel insets from the screen edges, 0 unless setBoundary is called.
     */
    private int topBoundary;
    private int rightBoundary;
    private int leftBoundary;
    private int bottomBoundary;

    private boolean hasAnimation;

    /**
     * Snap animation length in milliseconds.
     */
    private long animationDuration = 500;

    private onDragViewLongClickListener onDragViewLongClickListener;
    private onDragViewClickListener onDragViewClickListener;
    private Context context;
    /**
     * Gesture state used for tap detection: the press time, and whether the finger has moved more
     * than 2 px from the press point.
     */
    private long startTime;
    private boolean move;

    /**
     * Only this constructor does the setup; the other two delegate to it.
     */
    public YFDragLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        hasAnimation = true;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        windowWidth = metrics.widthPixels;
        windowHeight = metrics.heightPixels;
    }

    public YFDragLinearlayout(Context context) {
        this(context, null);
    }

    public YFDragLinearlayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returns this so the setters can be chained. It takes a boolean, so it overloads
     * View.setAnimation(Animation), and the flag chooses animated or instant snapping.
     */
    public YFDragLinearlayout setAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
        return this;
    }

    public YFDragLinearlayout setDuration(long duration) {
        this.animationDuration = duration;
        return this;
    }

    public YFDragLinearlayout setOrientationType(int orientationType) {
        ORIENTATION = orientationType;
        return this;
    }

    /**
     * Values are pixel insets; right and bottom count inward from the screen's right and bottom
     * edges.
     */
    public YFDragLinearlayout setBoundary(int left, int top, int right, int bottom) {
        leftBoundary = left;
        topBoundary = top;
        rightBoundary = right;
        bottomBoundary = bottom;
        return this;
    }

    public YFDragLinearlayout setOnDragViewClickListener(onDragViewClickListener onDragViewClickListener) {
        this.onDragViewClickListener = onDragViewClickListener;
        return this;
    }

    public YFDragLinearlayout setOnDragViewLongClickListener(onDragViewLongClickListener onDragViewLongClickListener) {
        this.onDragViewLongClickListener = onDragViewLongClickListener;
        return this;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Event coordinates are relative to this view.
        int mLastX = (int) event.getX();
        int mLastY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getX();
                startY = (int) event.getY();
                startTime = System.currentTimeMillis();
                move = false;
                break;
            // startX is not updated during a move. After layout() shifts the view by dx, the
            // finger's local x is back near startX, so each move gives only the new step. Example:
            // a press at local (50, 50) that moves to (60, 55) gives dx 10 and dy 5, and the view
            // shifts right 10 and down 5.
            case MotionEvent.ACTION_MOVE:
                //移动
                int dx = mLastX - startX;
                int dy = mLastY - startY;
                int left = getLeft() + dx;
                int top = getTop() + dy;
                int right = getRight() + dx;
                int bottom = getBottom() + dy;
                /**
                 * 判断边界
                 */

                //左边界
                if (getLeft() + dx < leftBoundary) {
                    // Clamping keeps the size: the side that hits its limit is pinned there and
                    // the opposite edge is derived from it. Example: left 5, dx −20 and
                    // leftBoundary 0 give left 0 and right equal to the width.
                    left = leftBoundary;
                    right = left + getWidth();
                }
                //上边界
                if (getTop() + dy < topBoundary) {
                    top = topBoundary;
                    bottom = top + getHeight();
                }
                //右边界
                if (getRight() + dx > windowWidth - rightBoundary) {
                    // The right and bottom checks run after the left and top checks, so when the
                    // view is larger than the allowed space, their values win.
                    left = windowWidth - rightBoundary - getWidth();
                    right = windowWidth - rightBoundary;
                }
                //下边界
                if (getBottom() + dy > windowHeight - bottomBoundary) {
                    top = windowHeight - bottomBoundary - getHeight();
                    bottom = windowHeight - bottomBoundary;
                }
                layout(left, top, right, bottom);
                /**如果按住不动,move为false,有些手机有轻微移动,如果超出这个2个像素,就不算是按下不动!*/
                if (Math.abs(mLastX - startX) > 2 || Math.abs(mLastY - startY) > 2) {
                    move = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Counts as a tap only with under 2 px of travel on both axes and no move flagged
                // earlier in the gesture. A press held longer than 1000 ms goes to the long-click
                // listener and a shorter one to the click listener; both fire only at release.
                if (Math.abs(mLastX - startX) < 2 && Math.abs(mLastY - startY) < 2 && !move) {
                    if (System.currentTimeMillis() - startTime > 1000) {
                        if (onDragViewLongClickListener != null) {
                            onDragViewLongClickListener.onLongClick();
                        }
                    } else if (onDragViewClickListener != null)
                        onDragViewClickListener.onClick();
                }

                switch (ORIENTATION) {
                    case 0:
                        // Compares the view's horizontal center with the screen's. Example: screen
                        // width 1080, left 100 and right 300 give a center of 200, which is ≤ 540,
                        // so with boundary 0 targetX = 0 − 100 = −100, a move to the left.
                        if (getRight() - (getRight() - getLeft()) / 2 <= windowWidth / 2) {
                            targetX = -(getLeft() - leftBoundary);
                        } else
                            targetX = windowWidth - rightBoundary - getRight();
                        break;
                    case 1:
                        // Applies the same rule vertically, using the view's vertical center and
                        // half the screen height.
                        if (getBottom() - (getBottom() - getTop()) / 2 <= windowHeight / 2) {
                            targetY = -(getTop() - topBoundary);
                        } else
                            targetY = windowHeight - bottomBoundary - getBottom();
                        break;
                    case 2:
                        targetX = -(getLeft() - leftBoundary);
                        break;
                    case 3:
                        targetX = windowWidth - rightBoundary - getRight();
                        break;
                    case 4:
                        targetY = -(getTop() - topBoundary);
                        break;
                    case 5:
                        targetY = windowHeight - bottomBoundary - getBottom();
                        break;
                    default:
                        break;
                }
                // Both paths end with vertifyLayout setting the view's real position.
                if (hasAnimation) {
                    startTranslateAnimation();
                } else
                    vertifyLayout();

                break;
        }
        // Returns true for every action, so the rest of the gesture, including ACTION_UP, comes to
        // this view.
        return true;
    }

    /**
     * 平移动画
     */
    private void startTranslateAnimation() {
        // Translates by the target offsets from the current position. The animation moves only
        // what is drawn, not the view's layout position.
        Animation translate = new TranslateAnimation(0, targetX, 0, targetY);
        translate.setDuration(animationDuration);
        /** 控件位置移动后,需要设置不回到原点,控件会回到原始layout的位置 */
        translate.setFillAfter(true);
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation drops the fill-after offset before the real layout
                // change, so the offset is not added on top of the new position.
                clearAnimation();
                vertifyLayout();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(translate);
    }

    /**
     * 控件移动结束后,判断左右还是上下,设置按钮位置
     */
    private void vertifyLayout() {
        // In modes 0 and 1 the sign of the offset picks the side: zero or positive goes right or
        // down, negative goes left or up. Modes 2 to 5 use fixed edges.
        switch (ORIENTATION) {
            case 0:
                if (targetX >= 0)
                    layout(windowWidth - getWidth() - rightBoundary, getTop(), windowWidth - rightBoundary, getBottom());
                else
                    layout(leftBoundary, getTop(), leftBoundary + getWidth(), getBottom());
                break;
            case 1:
                if (targetY >= 0)
                    layout(getLeft(), windowHeight - bottomBoundary - getHeight(), getRight(), windowHeight - bottomBoundary);
                else
                    layout(getLeft(), topBoundary, getRight(), topBoundary + getHeight());
                break;
            case 2:
                layout(leftBoundary, getTop(), leftBoundary + getWidth(), getBottom());
                break;
            case 3:
                layout(windowWidth - rightBoundary - getWidth(), getTop(), windowWidth - rightBoundary, getBottom());
                break;
            case 4:
                layout(getLeft(), topBoundary, getRight(), topBoundary + getHeight());
                break;
            case 5:
                layout(getLeft(), windowHeight - bottomBoundary - getHeight(), getRight(), windowHeight - bottomBoundary);
                break;
            default:
                break;
        }
    }

    /**
     * Called on release after a press held over 1000 ms without moving.
     */
    public interface onDragViewLongClickListener {
        void onLongClick();
    }

    /**
     * Called on release after a shorter press without moving.
     */
    public interface onDragViewClickListener {
        void onClick();
    }
}
