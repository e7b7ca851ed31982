/*
 * Splits a GVPAdapter's items into ViewPager pages of nine. Each page is a GridLayout built on
 * demand with three equal-weight columns. A page holds items from page*9 up to the next multiple
 * of nine or the item count, whichever comes first. Each page's grid is both the view added to the
 * pager and its key object.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.vellelio.juyiting.adapter.GVPAdapter;

/**
 * ViewPager that shows a GVPAdapter's items in pages of a 3 x 3 grid: 20 items make three pages.
 */
public class GridViewPager extends ViewPager {
    private static final int ROWS = 3;
    private static final int COLUMNS = 3;
    private static final int PAGE_SIZE = ROWS * COLUMNS;

    public GridViewPager(@NonNull Context context) {
        super(context);
    }

    public GridViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGVPAdapter(final GVPAdapter<?> adapter) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Ceiling division: 20 items give (20 + 8) / 9 = 3 pages, 18 items give 2, and 0
                // items give none.
                return (adapter.getCount() + PAGE_SIZE - 1) / PAGE_SIZE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int page) {
                GridLayout grid = new GridLayout(container.getContext());
                grid.setColumnCount(COLUMNS);
                // The last page stops at the item count: with 20 items, page 2 holds only items 18
                // and 19.
                int end = Math.min(adapter.getCount(), (page + 1) * PAGE_SIZE);
                for (int i = page * PAGE_SIZE; i < end; i++) {
                    View item = adapter.getView(grid, i);
                    // Weight 1 on row and column, together with width 0, shares the grid's width
                    // equally among the three columns. Rows follow from the column count as items
                    // are added.
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                            GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
                    params.width = 0;
                    grid.addView(item, params);
                }
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
