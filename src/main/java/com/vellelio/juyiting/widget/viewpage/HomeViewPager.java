/*
 * Page changes happen at once and only from code. Construction swaps ViewPager's private scroller
 * for a subclass whose every scroll lasts zero milliseconds, then turns off swiping.
 * setCurrentItem always asks for a smooth scroll, so each change goes through that scroller and
 * lands immediately.
 */
package com.vellelio.juyiting.widget.viewpage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.lang.reflect.Field;

public class HomeViewPager extends QMUIViewPager{

    public  HomeViewPager(Context context) {
        this(context,null);
    }

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setViewPagerScroller();
        setSwipeable(false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // The caller's smoothScroll flag is ignored; the smooth path drives the replaced scroller,
        // whose zero duration makes the jump immediate.
        super.setCurrentItem(item, true);
    }

    /**
     * 设置ViewPager的滑动速度
     */
    public void setViewPagerScroller() {
        try {
            // If either private field cannot be found or accessed, nothing is replaced and the
            // stock scroller stays, so paging animates normally.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Field sInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
            sInterpolator.setAccessible(true);
            // Reuses ViewPager's own static interpolator, read with a null receiver, so only the
            // scroll duration differs.
            mScroller.set(this, new Scroll(getContext(), (Interpolator) sInterpolator.get(null)));
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }
    public class Scroll extends Scroller {
        public Scroll(Context context) {
            super(context);
        }

        public Scroll(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public Scroll(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // 滚动时长固定为0，立即切换页面
            super.startScroll(startX, startY, dx, dy, 0);
        }
    }

}
