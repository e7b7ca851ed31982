// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.QMUIPagerAdapter): a PagerAdapter that makes
// each page's item once (hydrate), keeps it, and attaches it again (populate) when shown.
package com.qmuiteam.qmui.widget;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class QMUIPagerAdapter extends PagerAdapter {

    private final SparseArray<Object> mScrapItems = new SparseArray<>();

    public QMUIPagerAdapter() {
    }

    protected abstract Object hydrate(ViewGroup container, int position);

    protected abstract void populate(ViewGroup container, Object item, int position);

    protected abstract void destroy(ViewGroup container, int position, Object object);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Object item = mScrapItems.get(position);
        if (item == null) {
            item = hydrate(container, position);
            mScrapItems.put(position, item);
        }
        populate(container, item, position);
        return item;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        destroy(container, position, object);
    }
}
