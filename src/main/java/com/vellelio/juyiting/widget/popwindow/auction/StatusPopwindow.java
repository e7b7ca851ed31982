/*
 * Shows a full-width drop-down of four auction status options under an anchor view and reports the
 * tapped one. Each option's click handler highlights it through setView, passes a status code and
 * a label to the AuctionPopupCallBack, and dismisses the window. resetView restores the default
 * colour on all four options. Callers can use it from outside to clear the highlight, and setView
 * runs it before colouring the chosen option. Taps still highlight and close when no listener is
 * set.
 */
package com.vellelio.juyiting.widget.popwindow.auction;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vellelio.juyiting.R;

public class StatusPopwindow {

    private Context context;
    private final View view;
    private PopupWindow popupWindow;
    private AuctionPopupCallBack listener;
    private TextView allStatus;
    private TextView doingStatus;
    private TextView startStatus;
    private TextView endStatus;

    public StatusPopwindow(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.auction_status_popupwindow, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        allStatus = view.findViewById(R.id.all);
        doingStatus = view.findViewById(R.id.doing_status);
        startStatus = view.findViewById(R.id.start_status);
        endStatus = view.findViewById(R.id.end_status);
        // A non-null background lets outside touches dismiss the window once showDropDown enables
        // them.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        allStatus.setOnClickListener(view -> {
            setView(allStatus);
            if (listener != null) {
                // The first option sends an empty code with the fixed label 状态 rather than its own
                // text.
                listener.onStatusItemClick("", "状态");
            }
            dismiss();
        });
        startStatus.setOnClickListener(view -> {
            setView(startStatus);
            if (listener != null) {
                // The other options send the fixed codes not_started, auction_end or auction_ing,
                // each with the option's visible text as the label.
                listener.onStatusItemClick("not_started", startStatus.getText().toString());
            }
            dismiss();
        });
        endStatus.setOnClickListener(view -> {
            setView(endStatus);
            if (listener != null) {
                listener.onStatusItemClick("auction_end", endStatus.getText().toString());
            }
            dismiss();
        });
        doingStatus.setOnClickListener(view -> {
            setView(doingStatus);
            if (listener != null) {
                listener.onStatusItemClick("auction_ing", doingStatus.getText().toString());
            }
            dismiss();
        });
    }

    public void setListener(AuctionPopupCallBack listener) {
        this.listener = listener;
    }

    // 显示在某个View
    public void showDropDown(View parent) {
        // dp2px(0) yields 0 px, placing the window directly under the anchor.
        popupWindow.showAsDropDown(parent, 0, dp2px(context, 0));
        // Focus and outside touch are set after showing; update() applies them to the visible
        // window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * dp转换为px，适配不同屏幕
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public void setView(TextView textView) {
        // Clearing all four options first leaves only the passed view highlighted; colouring first
        // would let the reset erase it.
        resetView();
        textView.setTextColor(ContextCompat.getColor(context, R.color.operator_color));
    }

    public void resetView() {
        allStatus.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
        doingStatus.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
        endStatus.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
        startStatus.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
    }
}
