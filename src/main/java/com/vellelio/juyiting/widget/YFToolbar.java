/*
 * A top bar that discards the parent layout's children and inflates its own: a back button, a
 * cancel text, a centred title, a clickable right area with an image and a text, and a bottom
 * line. Back and cancel taps go to the registered back listener, or else finish the hosting
 * activity. Right-area taps reach only the right listener. The public setters show, hide or fill
 * these inflated views, so they depend on the two-argument constructor having run.
 */
package com.vellelio.juyiting.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.vellelio.juyiting.R;

public class YFToolbar extends QMUITopBarLayout {

    private RelativeLayout mRlRight;
    private ImageView mIvRight;
    private TextView mTvRight;
    private TextView mTvTitle;
    private View mBottomLine;
    private boolean mIsVis = false;
    private boolean mIsBackVis = true;
    private TextView mTvCancle;
    private RelativeLayout mRlToopbar;
    private ImageButton mBack_button;
    /**
     * Read at click time, so it may be set at any point after construction; while it is null, back
     * and cancel finish the activity.
     */
    private OnBackListener mOnBackListener;
    private OnRightListener mOnRightListener;

    /**
     * Only the parent constructor runs here: nothing is inflated and every view field stays null,
     * so the custom layout exists only when the two-argument constructor is used.
     */
    public YFToolbar(Context context) {
        super(context);
    }


    public YFToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setBackground exists from API 16; older levels use setBackgroundDrawable. In both cases
        // the drawable comes from a color resource.
        if (Build.VERSION.SDK_INT >= 16) {
            setBackground(ContextCompat.getDrawable(getContext(), R.color.app_white));
        } else {
            setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.app_white));
        }
        //保持高度的同时设置沉浸式
        setFitsSystemWindows(true);
        setTitleGravity(Gravity.CENTER);
        // Clears whatever the parent constructor added. It must run before the inflate below, or
        // the inflated layout would be removed as well.
        removeAllViews();

        // Inflating with this as the root attaches the layout to the toolbar and returns the
        // toolbar, so each findViewById below searches its own children.
        View view = LayoutInflater.from(context).inflate(R.layout.yf_toolbar_view, this);
        mBottomLine = view.findViewById(R.id.view_bottom_line);
        mRlRight = (RelativeLayout) view.findViewById(R.id.rl_right);
        mIvRight = (ImageView) view.findViewById(R.id.iv_right);
        mTvRight = (TextView) view.findViewById(R.id.right_tv);
        mTvTitle = (TextView) view.findViewById(R.id.title);
        mTvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        mRlToopbar = (RelativeLayout) view.findViewById(R.id.rl_toopbar);
        mBack_button = view.findViewById(R.id.back_button);

        mBack_button.setOnClickListener(v -> {

            // The context is cast to Activity only when no listener is set.
            //如果外部设置了返回接口,则优先使用用户提供的返回方式
            if (mOnBackListener != null) {
                mOnBackListener.onBackClick();
            } else {
                //默认提供返回事件到关闭当前页面
                ((Activity) context).finish();
            }
        });

        // Cancel shares the back button's handling, so a back listener also overrides what cancel
        // does.
        mTvCancle.setOnClickListener(v -> {

            //如果外部设置了返回接口,则优先使用用户提供的返回方式
            if (mOnBackListener != null) {
                mOnBackListener.onBackClick();
            } else {
                //默认提供返回事件到关闭当前页面
                ((Activity) context).finish();
            }
        });

        // With no right listener set, a tap on the right area does nothing.
        mRlRight.setOnClickListener(v -> {
            if (mOnRightListener != null) {
                mOnRightListener.onRightClick();
            }
        });

    }

    /**
     * 设置标题渐变
     *
     * @param alpha
     */
    public void setTitleAlpha(float alpha) {
        // The alpha covers the rl_toopbar container and everything in it. For example, 0 hides it
        // and 1 shows it fully, so a caller can fade it in as the page scrolls.
        if (mRlToopbar != null) {
            mRlToopbar.setAlpha(alpha);
        }
    }

    /**
     * 是否显示分割线
     *
     * @param isVis
     */
    public void setBottomLineVis(boolean isVis) {
        mIsVis = isVis;
        // GONE takes the line out of the layout entirely, rather than leaving empty space as
        // INVISIBLE would.
        mBottomLine.setVisibility(isVis ? VISIBLE : GONE);
    }

    /**
     * 是否显示返回按钮
     *
     * @param isVis
     */
    public void setBackButtonVis(boolean isVis) {
        mIsBackVis = isVis;
        mBack_button.setVisibility(isVis ? VISIBLE : GONE);
    }

    /**
     * 设置右按钮图片
     *
     * @param resId
     */
    public void setRightImage(int resId) {
        // No setter hides the image again, and it can be visible together with the right text.
        mIvRight.setVisibility(VISIBLE);
        mIvRight.setImageResource(resId);
    }

    /**
     * 设置右按钮文本
     *
     * @param text
     */
    public void setRightText(String text) {
        mTvRight.setVisibility(VISIBLE);
        mTvRight.setText(text);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitleText(String title) {
        mTvTitle.setText(title);
    }


    /**
     * 设置取消按钮是否显示
     *
     * @param show
     */
    public void setTvCancleVis(boolean show) {
        mTvCancle.setVisibility(show ? VISIBLE : GONE);
        // Cancel and back are kept exclusive. Passing false shows the back button even after an
        // earlier setBackButtonVis(false).
        mBack_button.setVisibility(show ? GONE : VISIBLE);
    }


    /**
     * 返回键点击事件回调接口
     */
    public interface OnBackListener {
        public void onBackClick();
    }


    /**
     * 设置返回键点击事件回调
     *
     * @param l
     */
    public void setOnBackListener(OnBackListener l) {
        // Passing null restores the default of finishing the activity.
        mOnBackListener = l;
    }


    /**
     * 右键点击事件回调接口
     */
    public interface OnRightListener {
        public void onRightClick();
    }

    /**
     * 设置右键点击事件回调
     */
    public void setOnRightListener(OnRightListener l) {
        mOnRightListener = l;
    }
}
