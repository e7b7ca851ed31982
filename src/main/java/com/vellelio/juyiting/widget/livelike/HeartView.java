/*
 * Supplies the image for a single floating heart. Heart and border bitmaps are decoded from
 * resources once and cached in static fields shared by every instance, along with one Canvas and
 * one Paint used to draw new bitmaps from them. setColorAndDrawables chooses the resource ids and
 * then calls setColor, which draws the heart bitmap onto a new ARGB_8888 bitmap and shows it.
 * createHeart(int) instead draws the border with the heart centred on it and tinted in the given
 * colour.
 */
package com.vellelio.juyiting.widget.livelike;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.vellelio.juyiting.R;

/**
 * 动画赞心型封装类。
 * 
 */
public class HeartView extends AppCompatImageView {
	/**
	 * Shared by every instance. Each instance starts with the default ids, so passing other ids
	 * clears the cache on every call, and a bitmap is decoded again whenever the id it was cached
	 * for differs from the view's id.
	 */
	private static Bitmap sHeart;
	private static Bitmap sHeartBorder;
	/**
	 * Resource ids the static bitmaps were decoded from, compared with each view's ids to decide
	 * whether the cache still matches.
	 */
	private static int sHeartResId;
	private static int sHeartBorderResId;
	/**
	 * Shared by every draw; any colour filter set on it must be cleared afterwards or the next
	 * draw would be tinted as well.
	 */
	private static final Paint sPaint = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
	private static final Canvas sCanvas = new Canvas();
	/**
	 * Defaults used until setColorAndDrawables supplies other ids.
	 */
	private int mHeartResId = R.drawable.heart;
	private int mHeartBorderResId = R.drawable.heart_border;
	public HeartView(Context context) {
		super(context);
	}

	public HeartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HeartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/*
	 * 设置心型图片
	 */
	public void setColor(@ColorInt int color) {
		// Uses the single-bitmap createHeart, so the result is a plain copy of the heart image
		// with no border.
		Bitmap heart = createHeart(); 
		this.setImageDrawable(new BitmapDrawable(getResources(), heart));
	}
	public void setColorAndDrawables(@ColorInt int color,int heartResId,int heartBorderResId) {
		//先更换图片资源
		if (heartResId != mHeartResId) {
			sHeart = null;
		}
		if (heartBorderResId != mHeartBorderResId) {
			sHeartBorder = null;
		}
		mHeartResId = heartResId;
		mHeartBorderResId = heartBorderResId;
		setColor( color);
		 
	}
	public void setColorAndDrawables(@ColorInt int color,int heartResId ) {
		if (heartResId != mHeartResId) {
			sHeart = null;
		}
		mHeartResId = heartResId; 
		setColor( color);
		 
	}
	/*
	* 创建心型图片
	*/
	public Bitmap createHeart() {
		// Decodes again when the cache is empty or was filled for another view's id.
		if (sHeart == null || sHeartResId != mHeartResId) {
			sHeart = BitmapFactory.decodeResource(getResources(), mHeartResId);
			sHeartResId = mHeartResId;
		}
		final Bitmap heart = sHeart;
		// A new bitmap is returned each time so every view owns its own pixels while the cached
		// source stays unchanged.
		final Bitmap dest = createBitmapSafely(sHeart.getWidth(),
				sHeart.getHeight());
		if (dest == null)
			return null;
		final Canvas canvas = sCanvas;
		canvas.setBitmap(dest);
		final Paint paint = sPaint;
		canvas.drawBitmap(heart, 0, 0, paint);
		// Detaching the target keeps the static canvas from holding a reference to the returned
		// bitmap.
		canvas.setBitmap(null);
		return dest;
	}
	/*
	 * 创建心型图片
	 */
	public Bitmap createHeart(@ColorInt int color) {
		if (sHeart == null || sHeartResId != mHeartResId) {
			sHeart = BitmapFactory.decodeResource(getResources(), mHeartResId);
			sHeartResId = mHeartResId;
		}
		if (sHeartBorder == null || sHeartBorderResId != mHeartBorderResId) {
			sHeartBorder = BitmapFactory.decodeResource(getResources(),
					mHeartBorderResId);
			sHeartBorderResId = mHeartBorderResId;
		}
		final Bitmap heart = sHeart;
		final Bitmap heartBorder = sHeartBorder; 
		// The output is sized to the border, which is assumed to be at least as large as the heart
		// so the heart can sit centred inside it.
		final Bitmap dest = createBitmapSafely(heartBorder.getWidth(),
				heartBorder.getHeight());
		if (dest == null)
			return null;
		final Canvas canvas = sCanvas;
		canvas.setBitmap(dest);
		final Paint paint = sPaint;
		canvas.drawBitmap(heartBorder, 0, 0, paint);
		// SRC_ATOP keeps the heart's own alpha, so only its opaque pixels take the colour and
		// transparent areas stay clear.
		paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
		// Centres the heart on the border; a 60-pixel border with a 50-pixel heart gives an offset
		// of 5 on each axis.
		canvas.drawBitmap(heart,
				(heartBorder.getWidth() - heart.getWidth()) / 2.0f,
				(heartBorder.getHeight() - heart.getHeight()) / 2.0f, paint);
		paint.setColorFilter(null);
		canvas.setBitmap(null);
		return dest;
	}

	/**
	 * An OutOfMemoryError while allocating is caught and turned into null, so both createHeart
	 * methods return null in that case.
	 */
	private static Bitmap createBitmapSafely(int width, int height) {
		try {
			return Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			return null;
		}
	}
}
