/*
 * Shows a full-width drop-down menu with three choices: all, follow and like. Clicking a choice
 * colours that label with the operator colour and resets the other two to the default text colour.
 * It then notifies the AllItemClickView listener if one is set, and dismisses the popup. The same
 * views are reused by one instance, so the highlight stays in place across later shows.
 */
package com.vellelio.juyiting.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vellelio.juyiting.R;

public class AllMenuPopwindow {

    private Context context;
    private PopupWindow popupWindow;
    private final View view;
    private final TextView all;
    private final TextView follow;
    private final TextView like;
    private AllItemClickView listener;

    public AllMenuPopwindow(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.all_popupwindow, null);
        // Width matches the parent, and height wraps the three labels.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        all = view.findViewById(R.id.all);
        follow = view.findViewById(R.id.my_follow);
        like = view.findViewById(R.id.my_like);

        // A background drawable is set so that, once outside touches are enabled in showDropDown,
        // touching outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        follow.setOnClickListener(view -> {
            follow.setTextColor(ContextCompat.getColor(context, R.color.operator_color));
            all.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
            like.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
            // The listener is optional. Without one, a click still updates the colours and closes
            // the menu.
            if (listener != null)
                listener.onFollowClick();
            dismiss();

        });
        like.setOnClickListener(view -> {
            like.setTextColor(ContextCompat.getColor(context, R.color.operator_color));
            follow.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
            all.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
            if (listener != null)
                listener.onLikeClick();
            dismiss();

        });
        all.setOnClickListener(view -> {
            all.setTextColor(ContextCompat.getColor(context, R.color.operator_color));
            follow.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
            like.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
            if (listener != null)
                listener.onAllClick();
            dismiss();
        });

    }

    public void setListener(AllItemClickView listener) {
        this.listener = listener;
    }

    public void showDropDown(View anchor) {
        // The y offset converts 0 dp, which is 0 px at any density, so the popup sits directly
        // under the anchor.
        popupWindow.showAsDropDown(anchor, 0, dp2px(context,0));
        // Focusable and outside-touchable are set after the window is shown, so update() is needed
        // to apply them to the window already on screen.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which is cast to
     * 28.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public interface AllItemClickView {
        void onFollowClick();

        void onLikeClick();

        void onAllClick();
    }


}
