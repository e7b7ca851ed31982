/*
 * Hosts floating "like" hearts: each addHeart call creates a HeartView, styles it, and hands it
 * together with this layout to the current AbstractPathAnimator, which adds it as a child and
 * animates it along a path. The animator is built once from this view's styled attributes and can
 * be swapped with setAnimator.
 */
package com.vellelio.juyiting.widget.livelike;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.vellelio.juyiting.R;

/**
 * 点赞动画主控件，扩展RelativeLayout，并使用AbstractPathAnimator来实现动画效果.
 *
 */
public class HeartLayout extends RelativeLayout {
	private AbstractPathAnimator mAnimator;

	public HeartLayout(Context context) {
		super(context);
		init(null, 0);
	}

	public HeartLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public HeartLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	private void init(AttributeSet attrs, int defStyle) {

		// defStyle is passed on so a style set through the constructor supplies the HeartLayout
		// attribute values; with the one-argument constructor attrs is null.
		final TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
				R.styleable.HeartLayout, defStyle, 0);
		// The Config is built from the TypedArray before it is recycled, so any values it needs
		// are copied out here.
		mAnimator = new PathAnimator(AbstractPathAnimator.Config.fromTypeArray(typedArray));
		typedArray.recycle();
	}

	/*
	 * 获取心型的路线动画
	 */
	public AbstractPathAnimator getAnimator() {
		return mAnimator;
	}

	/*
	 * 设置心型的路线动画
	 */
	public void setAnimator(AbstractPathAnimator animator) {
		clearAnimation();// 取消原有动画
		mAnimator = animator;
	}
	/**
	 * Overrides View.clearAnimation without calling super: it stops each child's animation and
	 * then removes every child, so hearts still in flight disappear at once.
	 */
	public void clearAnimation()
	{ 
		for (int i = 0; i < getChildCount(); i++) {
			View view = getChildAt(i);
			view.clearAnimation();  
			
		}
		this.removeAllViews();
		 
	}
	/*
	 * 添加点赞视图
	 */
	public void addHeart(int color)
	{
		HeartView heart = new HeartView(getContext());
		heart.setColor(color);
		// The animator adds the heart to this layout itself; the caller must not add it
		// beforehand.
		mAnimator.start(heart, this);		
	  
	}
	/*
	 * 添加点赞视图
	 */
	public void addHeart(int color,int heartResId, int heartBorderResId)
	{
		HeartView heart = new HeartView(getContext());
		heart.setColorAndDrawables( color, heartResId, heartBorderResId);
		mAnimator.start(heart, this);		
	 
	}
	/**
	 * Replaces only the heart image; the border resource keeps this view's default.
	 */
	public void addHeart(int color,int heartResId)
	{
		HeartView heart = new HeartView(getContext());
		heart.setColorAndDrawables( color, heartResId);
		mAnimator.start(heart, this);		
	 
	}
}
