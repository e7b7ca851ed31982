/*
 * Shows a small tip popup whose layout is inflated once in the constructor. setTips changes its
 * text, showSeerchDropDown places it below an anchor and shifted 95 dp to the right, and dismiss
 * closes it.
 */
package com.vellelio.juyiting.widget.popwindow;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vellelio.juyiting.R;

public class RightMoneyPopMenu {
    private Context context;
    private final View view;
    private final TextView tvTips;
    private PopupWindow popupWindow;


    public RightMoneyPopMenu(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.right_money_popupwindow, null);
        tvTips = (TextView) view.findViewById(R.id.tv_tips);
        popupWindow = new PopupWindow(view, ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        // The background drawable lets the outside touches enabled in showSeerchDropDown close the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public void setTips(String content){
        // tvTips is null only when the layout has no tv_tips view; in that case the text is
        // silently ignored.
        if(tvTips!=null){
            tvTips.setText(content);
        }
    }





    public void showSeerchDropDown(View anchor) {
        // The x offset scales with screen density. For example, 95 dp at density 2 gives 190 +
        // 0.5, which truncates to 190 px.
        popupWindow.showAsDropDown(anchor, dp2px(context, 95), 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }




    /**
     * The value is truncated after adding 0.5, which rounds positive values to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        popupWindow.setOnDismissListener(dismissListener);
    }

}
