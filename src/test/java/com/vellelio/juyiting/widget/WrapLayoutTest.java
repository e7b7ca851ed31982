/*
 * Lays out three 100×40 px children in a WrapLayout 250 px wide with unbounded height and checks
 * the rows. Two children fit in 250 px, and the third wraps to x 0 on a second row at y 40. The
 * height is therefore 2 × 40 = 80. The app_name check shows that the app's resources load under
 * the plain Application config.
 */
package com.vellelio.juyiting.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;

import com.vellelio.juyiting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The search history's tag layout: children wrap into rows under Robolectric with the app's resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WrapLayoutTest {

    @Test
    public void wrapsChildrenIntoRows() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("聚艺厅", app.getString(R.string.app_name));
        WrapLayout layout = new WrapLayout(app);
        // Sizes are given in px through generateLayoutParams, so no density scaling applies.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "100px")
                .addAttribute(android.R.attr.layout_height, "40px").build();
        for (int i = 0; i < 3; i++) {
            layout.addView(new View(app), layout.generateLayoutParams(attrs));
        }
        // An unspecified height lets the layout report the sum of its rows' heights.
        layout.measure(MeasureSpec.makeMeasureSpec(250, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 250, layout.getMeasuredHeight());

        assertEquals(80, layout.getMeasuredHeight());
        assertEquals(100, layout.getChildAt(1).getLeft());
        assertEquals(0, layout.getChildAt(2).getLeft());
        assertEquals(40, layout.getChildAt(2).getTop());
    }
}
