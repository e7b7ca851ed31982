/*
 * Shows a small wrap-content popup holding a tips text, dropped 9dp right and 10dp below an anchor
 * view. Calling setTips before or after showing sets its text, and a touch outside or dismiss()
 * closes it.
 */
package com.vellelio.juyiting.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vellelio.juyiting.R;

public class LeftMoneyPopMenu {

    private Context context;
    private PopupWindow popupWindow;
    private View view;
    private TextView tvTips;

    public LeftMoneyPopMenu(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.left_money_popupwindow, null);
        tvTips = view.findViewById(R.id.tv_tips);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }


    public void setTips(String tips) {
        if (tvTips != null) {
            tvTips.setText(tips);
        }
    }

    /**
     * The offsets are converted from dp so that the position is the same on every screen density.
     */
    public void showSeerchDropDown(View view) {
        int offsetx = dp2px(context, 9f);
        int offsety = dp2px(context, 10f);
        popupWindow.showAsDropDown(view, offsetx, offsety);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static int dp2px(Context context, float dpValue) {
        float scalef = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scalef + 0.5f);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        popupWindow.setOnDismissListener(dismissListener);
    }

}
