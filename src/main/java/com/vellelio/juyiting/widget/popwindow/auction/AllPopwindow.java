/*
 * Shows a full-width drop-down list of five text options under an anchor view and reports which
 * one was tapped. The constructor inflates the layout and binds each option. It gives every option
 * a click handler that highlights it through setView, passes a filter code and the option's
 * visible text to the AuctionPopupCallBack, then closes the window. A listener must be set with
 * setListener before a tap for the choice to reach anyone; without one, taps still highlight and
 * close. The highlight stays in this instance across later shows, since nothing here clears it.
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

public class AllPopwindow {

    private Context context;
    private final View view;
    private PopupWindow popupWindow;
    private AuctionPopupCallBack listener;
    private TextView all;
    private TextView special;
    private TextView personal;
    private TextView ensure0;
    private TextView price0;

    public AllPopwindow(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.auction_all_popupwindow, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        all = view.findViewById(R.id.all);
        special = view.findViewById(R.id.special);
        personal = view.findViewById(R.id.personal);
        ensure0 = view.findViewById(R.id.ensure_0);
        price0 = view.findViewById(R.id.price_0);
        // A non-null background is what lets outside touches dismiss the window once showDropDown
        // enables outside touch.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        special.setOnClickListener(view -> {
            setView(special);
            if (listener != null) {
                listener.onAllItemClick("special", special.getText().toString());
            }
            dismiss();
        });
        personal.setOnClickListener(view -> {
            setView(personal);
            if (listener != null) {
                listener.onAllItemClick("personal", personal.getText().toString());
            }
            dismiss();
        });
        all.setOnClickListener(view -> {
            setView(all);
            if (listener != null) {
                // This option sends an empty code, as the first option of the status and time
                // popups also does, together with its own text as the label.
                listener.onAllItemClick("", all.getText().toString());
            }
            dismiss();
        });
        ensure0.setOnClickListener(view -> {
            setView(ensure0);
            if (listener != null) {
                listener.onAllItemClick("noMargin", ensure0.getText().toString());
            }
            dismiss();
        });
        price0.setOnClickListener(view -> {
            setView(price0);
            if (listener != null) {
                listener.onAllItemClick("noFloorPrize", price0.getText().toString());
            }
            dismiss();
        });
    }

    public void setListener(AuctionPopupCallBack listener) {
        this.listener = listener;
    }

    // 显示在某个View
    public void showDropDown(View parent) {
        // The y offset is dp2px(0), which gives (int)(0 × density + 0.5) = 0, so the window sits
        // directly under the anchor.
        popupWindow.showAsDropDown(parent, 0, dp2px(context, 0));
        // Focus and outside touch are set after showing; update() applies them to the window that
        // is already on screen.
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
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative input: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    /**
     * Every option is reset to the default colour before the passed view is coloured, so only that
     * view keeps the highlight; doing it in the other order would erase the new highlight.
     */
    public void setView(TextView textView) {
        all.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
        personal.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
        special.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
        ensure0.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
        price0.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
        textView.setTextColor(ContextCompat.getColor(context, R.color.operator_color));
    }
}
