/*
 * Moves each heart along a generated path: start adds the view to the parent, builds a Path with
 * createPath, and runs a FloatAnimation that positions, rotates, scales and fades the view frame
 * by frame. A shared counter tracks how many hearts are animating and is handed to createPath.
 * When an animation ends, removing the view is posted to the main thread. Each run gets a random
 * rotation and an interpolator chosen at random from four.
 */
package com.vellelio.juyiting.widget.livelike;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 动画线路算法封装类。
 * 
 */
public class PathAnimator extends AbstractPathAnimator {
	/**
	 * Incremented when an animation starts and decremented when it ends, so it holds the number of
	 * hearts currently in flight.
	 */
	private final AtomicInteger mCounter = new AtomicInteger(0);
	private Handler mHandler;
	private Interpolator[] interpolators;

	public PathAnimator(Config config) {
		super(config);
		initInterpolator();
		// Bound to the main looper so view removal always runs on the UI thread.
		mHandler = new Handler(Looper.getMainLooper());
	}

	/*
	 * 开始播放心型动画线路，只管一个视图
	 */
	@Override
	public void start(final View child, final ViewGroup parent) {
		// Heart size comes from the config rather than from the bitmap.
		parent.addView(child, new ViewGroup.LayoutParams(mConfig.heartWidth,
				mConfig.heartHeight));
		Path path = createPath(mCounter, parent, 2); // 获取动画线路
		final FloatAnimation floatAnimation = new FloatAnimation(path, randomRotation(), parent,
				child);
		floatAnimation.setDuration(mConfig.animDuration);
		// This interpolator is replaced before the animation starts by the random choice below.
		floatAnimation.setInterpolator(new LinearInterpolator());
		floatAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				mCounter.incrementAndGet();// 计数+1
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Removal is posted instead of done directly so the parent's children are not
				// changed while the animation callback is still running during its draw.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						parent.removeView(child);// 播放结束后释放动画视图所占空间
					}
				});

				mCounter.decrementAndGet();// 计数-1
			}
		});

		 
		floatAnimation.setInterpolator(interpolators[new Random().nextInt(interpolators.length)]);
		child.startAnimation(floatAnimation); // 开始播放动画
	}

	private void initInterpolator() {
		interpolators = new Interpolator[] { new LinearInterpolator(),
				new AccelerateDecelerateInterpolator(), new AccelerateInterpolator(),
				new DecelerateInterpolator() };
	}

	/**
	 * 动画算法封装类。
	 * 
	 */
	static class FloatAnimation extends Animation {
		private PathMeasure mPm;
		private float mDistance;
		private View mView;
		private float mRotation;

		/**
		 * The path length is measured once; each frame then only maps a fraction of that length to
		 * a position.
		 */
		public FloatAnimation(Path path, float rotation, View parent, View child) {
			mPm = new PathMeasure(path, false);
			this.mDistance = mPm.getLength();
			this.mView = child;
			mRotation = rotation;
			// The parent is switched to a hardware layer, which stays in place after the animation
			// ends.
			parent.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}

		 

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			Matrix matrix = t.getMatrix();
			// Only the position is taken from the path; the view is not turned to follow its
			// tangent.
			mPm.getMatrix(mDistance * interpolatedTime, matrix,
					PathMeasure.POSITION_MATRIX_FLAG);
			mView.setRotation(mRotation * interpolatedTime);
			// interpolatedTime has already been through the random interpolator, so these
			// thresholds apply to interpolated progress, not clock time. Mapping it onto 0 to 3000
			// lets them read as parts of 3000: below 200 the heart grows from 0.2 to 1.1, from 200
			// to 300 it settles back to 1, and after that it stays at 1.
			final float f = interpolatedTime * 3000;
			float scale = 1f;
			// Example: interpolatedTime 0.05 gives f = 150, and scale(0.05, 0, 0.0667, 0.2, 1.1) =
			// 0.75 × 0.9 + 0.2 = 0.875.
			if (f < 200) {
				scale = scale(interpolatedTime, 0f, 200 / 3000f, 0.2f, 1.1f);
			} else if (f < 300) {
				scale = scale(interpolatedTime, 200 / 3000f, 300 / 3000f, 1.1f,
						1f);
			}

			mView.setScaleX(scale);
			mView.setScaleY(scale);
			// Opacity falls linearly from fully opaque at the start to fully transparent at the
			// end of the interpolated progress.
			t.setAlpha(1f - interpolatedTime);
		}
	}

	/**
	 * Maps value linearly from the range start1 to end1 onto start2 to end2, for example 0.08 in
	 * 0.0667 to 0.1 is 40 % of the way, so the result is 1.1 − 0.4 × 0.1 = 1.06; values outside
	 * the first range are extrapolated, not clamped.
	 */
	private static float scale(double value, double start1, double end1,
			double start2, double end2) {
		return (float) (((value - start1) / (end1 - start1)) * (end2 - start2) + start2);
	}

}
