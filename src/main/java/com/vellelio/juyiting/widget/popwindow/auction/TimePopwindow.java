/*
 * Shows a full-width drop-down with a reset option plus five consecutive days starting today, and
 * reports the chosen day. The constructor computes the five dates once from the current time with
 * TimeUtils.longToDate and shows each as its string minus the first five characters. It also wires
 * click handlers that highlight the option, send the full date string with the shown label to the
 * AuctionPopupCallBack, and dismiss the window. The dates are fixed at construction, so an
 * instance kept past midnight still offers the days it was built with.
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
import com.vellelio.juyiting.utils.TimeUtils;

public class TimePopwindow {

    private Context context;
    private final View view;
    private PopupWindow popupWindow;
    private AuctionPopupCallBack listener;
    private TextView allDate;
    private TextView firstDate;
    private TextView secondDate;
    private TextView thirdDate;
    private TextView fourDate;
    private TextView fiveDate;

    public TimePopwindow(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.auction_time_popupwindow, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fields bind to layout ids in order, not by matching names: the reset option allDate to
        // R.id.reset, firstDate to R.id.all and fiveDate to R.id.personal.
        allDate = view.findViewById(R.id.reset);
        firstDate = view.findViewById(R.id.all);
        secondDate = view.findViewById(R.id.special);
        thirdDate = view.findViewById(R.id.ensure_0);
        fourDate = view.findViewById(R.id.price_0);
        fiveDate = view.findViewById(R.id.personal);
        // A single timestamp feeds all five dates, so they are consecutive days counted from one
        // moment.
        long currentTimeMillis = System.currentTimeMillis();
        final String firstDateStr = TimeUtils.longToDate(currentTimeMillis);
        // Offsets are whole days in milliseconds: 24 * 3600 * 1000 = 86,400,000. The largest, 4
        // days = 345,600,000, fits in an int before it is added to the long timestamp.
        final String secondDateStr = TimeUtils.longToDate(currentTimeMillis + 24 * 3600 * 1000);
        final String thirdDateStr = TimeUtils.longToDate(currentTimeMillis + 2 * 24 * 3600 * 1000);
        final String fourDateStr = TimeUtils.longToDate(currentTimeMillis + 3 * 24 * 3600 * 1000);
        final String fiveDateStr = TimeUtils.longToDate(currentTimeMillis + 4 * 24 * 3600 * 1000);

        // The label drops the first five characters of the formatted date, so longToDate must
        // return at least five characters or substring throws. The handlers send the untrimmed
        // string as the value.
        firstDate.setText(firstDateStr.substring(5));
        secondDate.setText(secondDateStr.substring(5));
        thirdDate.setText(thirdDateStr.substring(5));
        fourDate.setText(fourDateStr.substring(5));
        fiveDate.setText(fiveDateStr.substring(5));

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        allDate.setOnClickListener(view -> {
            setView(allDate);
            if (listener != null) {
                // The reset option sends an empty value and the fixed label 时间 instead of its own
                // text.
                listener.onTimeItemClick("", "时间");
            }
            dismiss();
        });
        firstDate.setOnClickListener(view -> {
            setView(firstDate);
            if (listener != null) {
                // The value is the full string captured in the constructor, not re-read from the
                // trimmed label.
                listener.onTimeItemClick(firstDateStr, firstDate.getText().toString());
            }
            dismiss();
        });
        secondDate.setOnClickListener(view -> {
            setView(secondDate);
            if (listener != null) {
                listener.onTimeItemClick(secondDateStr, secondDate.getText().toString());
            }
            dismiss();
        });
        thirdDate.setOnClickListener(view -> {
            setView(thirdDate);
            if (listener != null) {
                listener.onTimeItemClick(thirdDateStr, thirdDate.getText().toString());
            }
            dismiss();
        });
        fourDate.setOnClickListener(view -> {
            setView(fourDate);
            if (listener != null) {
                listener.onTimeItemClick(fourDateStr, fourDate.getText().toString());
            }
            dismiss();
        });
        fiveDate.setOnClickListener(view -> {
            setView(fiveDate);
            if (listener != null) {
                listener.onTimeItemClick(fiveDateStr, fiveDate.getText().toString());
            }
            dismiss();
        });
    }

    public void setListener(AuctionPopupCallBack listener) {
        this.listener = listener;
    }

    // 显示在某个View
    public void showDropDown(View parent) {
        // dp2px(0) is 0 px, so the window opens directly under the anchor.
        popupWindow.showAsDropDown(parent, 0, dp2px(context, 0));
        // These flags are set after showing; update() applies them to the window already on
        // screen.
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
        // Resetting all six options before colouring leaves only the passed view highlighted.
        resetView();
        textView.setTextColor(ContextCompat.getColor(context, R.color.operator_color));
    }

    /**
     * Restores the default colour on all six options; callers can use this to clear the highlight
     * without choosing an option.
     */
    public void resetView() {
        allDate.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
        firstDate.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
        secondDate.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
        thirdDate.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
        fourDate.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
        fiveDate.setTextColor(ContextCompat.getColor(context, R.color.default_text_corlor));
    }

}
