package com.vellelio.juyiting.widget.livelike;

import android.content.res.TypedArray;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.vellelio.juyiting.R;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 点赞动画线路的基类：按配置随机生成心型从底部向上飘的线路。
 * Subclasses add the heart to the parent and move it along {@link #createPath}.
 */
public abstract class AbstractPathAnimator {
	/**
	 * A heart turns by at most this many degrees, either way, over its run.
	 */
	private static final float MAX_ROTATION = 25f;

	private final Random mRandom;
	protected final Config mConfig;

	public AbstractPathAnimator(Config config) {
		mConfig = config;
		mRandom = new Random();
	}

	/**
	 * Random angle in degrees, from -MAX_ROTATION to MAX_ROTATION.
	 */
	public float randomRotation() {
		return mRandom.nextFloat() * 2 * MAX_ROTATION - MAX_ROTATION;
	}

	/**
	 * Builds a path in view's coordinates for the top-left corner of a heart. It starts initX from
	 * the left with the heart's bottom initY above view's bottom, and rises animLength plus a random
	 * part below animLengthRand, plus half a heart for each heart already in flight (counter) so a
	 * burst fans out; it never rises past view's top. The rise is split into segments S-shaped
	 * curves; each ends at a random x from xPointFactor to xPointFactor + xRand, and its control
	 * points lie 1/bezierFactor of the segment's height above its start and below its end.
	 */
	public Path createPath(AtomicInteger counter, View view, int segments) {
		int startX = mConfig.initX;
		int startY = Math.max(0, view.getHeight() - mConfig.initY - mConfig.heartHeight);
		int rise = mConfig.animLength + nextInt(mConfig.animLengthRand)
				+ counter.intValue() * mConfig.heartHeight / 2;
		rise = Math.min(rise, startY);
		int count = Math.max(1, segments);
		float segment = rise / (float) count;
		float bend = segment / Math.max(1, mConfig.bezierFactor);

		Path path = new Path();
		path.moveTo(startX, startY);
		float x = startX;
		float y = startY;
		for (int i = 1; i <= count; i++) {
			float endX = mConfig.xPointFactor + nextInt(mConfig.xRand);
			float endY = startY - segment * i;
			path.cubicTo(x, y - bend, endX, endY + bend, endX, endY);
			x = endX;
			y = endY;
		}
		return path;
	}

	/**
	 * Random int from 0 (inclusive) to bound (exclusive); 0 when bound is not positive.
	 */
	private int nextInt(int bound) {
		return bound > 0 ? mRandom.nextInt(bound) : 0;
	}

	/**
	 * 开始一个心型的动画：把 child 加入 parent，沿线路飘动，结束后移除。
	 */
	public abstract void start(View child, ViewGroup parent);

	/**
	 * Path settings, in pixels except bezierFactor (a divisor) and animDuration (ms).
	 */
	public static class Config {
		public int initX;
		public int initY;
		public int xRand;
		public int animLengthRand;
		public int bezierFactor;
		public int xPointFactor;
		public int animLength;
		public int heartWidth;
		public int heartHeight;
		public int animDuration;

		/**
		 * Reads the HeartLayout attributes; an attribute that is not set takes the default here
		 * (dimensions in dp, converted with the array's resources).
		 */
		public static Config fromTypeArray(TypedArray typedArray) {
			Config config = new Config();
			config.initX = dimension(typedArray, R.styleable.HeartLayout_initX, 30);
			config.initY = dimension(typedArray, R.styleable.HeartLayout_initY, 25);
			config.xRand = dimension(typedArray, R.styleable.HeartLayout_xRand, 50);
			config.animLengthRand = dimension(typedArray, R.styleable.HeartLayout_animLengthRand, 150);
			config.xPointFactor = dimension(typedArray, R.styleable.HeartLayout_xPointFactor, 30);
			config.animLength = dimension(typedArray, R.styleable.HeartLayout_animLength, 250);
			config.heartWidth = dimension(typedArray, R.styleable.HeartLayout_heart_width, 30);
			config.heartHeight = dimension(typedArray, R.styleable.HeartLayout_heart_height, 30);
			config.bezierFactor = typedArray.getInteger(R.styleable.HeartLayout_bezierFactor, 2);
			config.animDuration = typedArray.getInteger(R.styleable.HeartLayout_anim_duration, 3000);
			return config;
		}

		private static int dimension(TypedArray typedArray, int index, float defaultDp) {
			float defaultPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultDp,
					typedArray.getResources().getDisplayMetrics());
			return (int) typedArray.getDimension(index, defaultPx);
		}
	}
}
