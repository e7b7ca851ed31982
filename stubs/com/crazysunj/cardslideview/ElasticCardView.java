// Stub of com.crazysunj.cardslideview.ElasticCardView (cardslideview library): the CardView that
// a card's layout uses as its frame.
package com.crazysunj.cardslideview;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

public class ElasticCardView extends CardView {

    public ElasticCardView(Context context) {
        super(context);
    }

    public ElasticCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
