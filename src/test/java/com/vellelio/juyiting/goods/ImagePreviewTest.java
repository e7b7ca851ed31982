/*
 * Opens goods g1's detail with three photos, swipes its banner once, taps the page then shown, and
 * expects the full-screen preview to open on that same second photo. In the preview a further
 * swipe reaches the third photo and a tap on the image closes the screen. swipeLeft feeds the
 * pager a stream of touch events and then moves its settling scroll by hand, and shownPage finds
 * the child whose left edge matches the pager's scroll position. The tests compare photo keys
 * through the preview adapter's page titles.
 */
package com.vellelio.juyiting.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.GoodsDetail3Activity;
import com.vellelio.juyiting.activity.ImagePreviewActivity;

import org.junit.Test;

/** The goods detail's photos open full screen at the one tapped; a swipe turns the page, a tap closes it. */
public class ImagePreviewTest extends AppTestBase {

    @Test
    public void tappedGoodsPhotoOpensThePreviewThere() throws Exception {
        // Three photo keys, so one swipe from the first page lands on p2 and a second swipe in the
        // preview lands on p3.
        answer("GET", "/api/v2/goods/g1", ok("{\"id\":\"g1\",\"name\":\"Blue vase\",\"price\":\"88\",\"stock\":3,"
                + "\"photoKeys\":[\"p1\",\"p2\",\"p3\"],\"shopInfo\":{\"id\":\"s1\"}}"));
        Bundle extras = new Bundle();
        extras.putString(GoodsDetail3Activity.GOODS_ID, "g1");
        GoodsDetail3Activity goods = route("/visitor/goodsDetailNew", extras);
        // The banner's ViewPager is the first child of the vp_image container.
        ViewPager banner = (ViewPager) ((ViewGroup) goods.findViewById(R.id.vp_image)).getChildAt(0);
        swipeLeft(banner);
        shownPage(banner).performClick();
        idle();

        ImagePreviewActivity preview = open(ImagePreviewActivity.class, nextStarted(goods));
        ViewPager pager = preview.findViewById(R.id.view_pager);
        // The preview opens on the page that was tapped, not on the first page.
        assertEquals("p2", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        swipeLeft(pager);
        assertEquals("p3", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        // The tap goes to the page's image view, and that tap closes the preview.
        shownPage(pager).findViewById(R.id.image_view).performClick();
        assertTrue(preview.isFinishing());
    }

    /** A finger drawn from right to left across most of the pager. */
    static void swipeLeft(ViewPager pager) {
        long t = SystemClock.uptimeMillis();
        int y = pager.getHeight() / 2;
        int w = pager.getWidth();
        // All events share down time t; the finger starts at 90% of the width and halfway down.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (int i = 1; i <= 8; i++) {
            // Eight moves, 20 ms apart, each 10% of the width further left; with a width of 1000
            // they run 800, 700 … 100.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, w * (0.9f - i * 0.1f), y, 0));
        }
        // The finger lifts at 200 ms, at 10% of the width, the same place as the last move.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
        idle();
        // the settling scroll moves on in the draw pass, which doesn't run here
        pager.computeScroll();
        pager.computeScroll();
    }

    /** The page that fills the pager now. */
    static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page is in view when its left edge equals the scroll offset; with pages at 0, w
            // and 2w, one swipe gives scrollX = w and picks the second.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        // No match means the pager stopped between pages.
        throw new AssertionError("no page in view");
    }
}
