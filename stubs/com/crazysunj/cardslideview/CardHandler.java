// Stub of com.crazysunj.cardslideview.CardHandler (cardslideview library, not served for
// android.support): makes the view of one card from its data item.
package com.crazysunj.cardslideview;

import android.content.Context;
import android.view.View;

public interface CardHandler<T> {
    /**
     * @param mode CardViewPager.MODE_CARD (0) or MODE_NORMAL (1)
     */
    View onBind(Context context, T data, int position, int mode);
}
