/*
 * Inflates a layout of five grid cells and registers itself as the click listener for each of
 * them. onClick's switch has only a default branch, which returns.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.vellelio.juyiting.R;

public class HomePlateLayout extends FrameLayout implements View.OnClickListener {

    public HomePlateLayout(Context context) {
        super(context,null);
    }

    /**
     * Only this constructor, the one LayoutInflater uses for views declared in XML, calls
     * initView. The other two leave the view empty and the cells without listeners.
     */
    public HomePlateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomePlateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        inflate(getContext(), R.layout.home_plate_layout, this);
        findViewById(R.id.home_grid_1).setOnClickListener(this);
        findViewById(R.id.home_grid_2).setOnClickListener(this);
        findViewById(R.id.home_grid_3).setOnClickListener(this);
        findViewById(R.id.home_grid_4).setOnClickListener(this);
        findViewById(R.id.home_grid_5).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            default:
                return;
        }
    }
}
