/*
 * A bar holding a back button and a select button, sized to the screen width and 180 dp high,
 * which starts hidden. startAnim shows it and slides the two buttons 200 px apart over 250 ms;
 * stopAnim slides them back and hides the bar.
 */
package com.vellelio.juyiting.widget.videorecord;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.utils.VideoUtil;

public class SendView extends RelativeLayout {

    /**
     * Public so callers can attach click listeners; filled in by init.
     */
    public RelativeLayout backLayout;//返回按钮
    public RelativeLayout selectLayout;//选择完成按钮

    public SendView(Context context) {
        super(context);
        init(context);
    }

    public SendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The same params object is used for this view and the inflated child, so both take the
        // full screen width and a height of 180 dp.
        LayoutParams params = new LayoutParams(VideoUtil.getInstance(context).getWidthPixels(), VideoUtil.getInstance(context).dp2px(180));
        setLayoutParams(params);
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.widget_view_send_btn, null, false);
        layout.setLayoutParams(params);

        backLayout = (RelativeLayout) layout.findViewById(R.id.return_layout);
        selectLayout = (RelativeLayout) layout.findViewById(R.id.select_layout);

        addView(layout);
        // Stays hidden until startAnim is called.
        setVisibility(View.GONE);
    }

    public void startAnim() {
        setVisibility(View.VISIBLE);

        // Back moves left and select moves right from their layout positions, both at the same
        // time.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(backLayout, "translationX", 0, -200),
                ObjectAnimator.ofFloat(selectLayout, "translationX", 0, 200)
        );
        set.setDuration(250).start();
    }

    public void stopAnim() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(backLayout, "translationX", -200, 0),
                ObjectAnimator.ofFloat(selectLayout, "translationX", 200, 0)
        );
        set.setDuration(250).start();
        // Visibility is set to GONE as soon as the animation starts, not when it ends.
        setVisibility(View.GONE);
    }
}
