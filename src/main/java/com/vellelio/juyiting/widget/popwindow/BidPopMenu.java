/*
 * Shows a fixed 172 by 140 dp bid popup holding a SubBidView stepper and a confirm button. The
 * popup registers itself as the stepper's SubAddCallback, so numUpdate keeps value equal to the
 * stepper's current number. The confirm button passes that value to BidCallBack.bidSuccess.
 * setMinValue seeds value with the minimum; without it, value starts at 0 until the stepper
 * reports a change.
 */
package com.vellelio.juyiting.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.SubAddCallback;
import com.vellelio.juyiting.widget.SubBidView;

public class BidPopMenu implements SubAddCallback {

    private Context context;
    private PopupWindow popupWindow;
    private final View view;
    private final TextView sure;
    private final SubBidView subBidView;
    private final int heigth;
    private final int width;
    /**
     * The amount sent on confirm. It is set by setMinValue and overwritten by each numUpdate.
     */
    private int value;
    private BidCallBack callBack;

    public BidPopMenu(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.bid_popupwindow, null);
        sure = view.findViewById(R.id.sure);
        subBidView = view.findViewById(R.id.sub_bid_view);
        popupWindow = new PopupWindow(view,
                SizeUtils.dp2px(172), SizeUtils.dp2px(140));
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Confirming does not dismiss the popup. Closing it is left to the caller or to an outside
        // touch.
        sure.setOnClickListener(view -> {
            if (callBack != null)
                callBack.bidSuccess(value);
        });
        subBidView.setCallback(this);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        heigth = dm.heightPixels;
        width = dm.widthPixels;

    }

    public void setBidCallBack(BidCallBack callBack) {
        this.callBack = callBack;
    }


    public void setMinValue(int num) {
        subBidView.setMinValue(num);
        this.value = num;
    }

    public void setAddValue(int num) {
        subBidView.setAddValue(num);
    }

    public interface BidCallBack {
        void bidSuccess(int value);
    }

    public void showDropDown(View anchor) {
        // The popup is placed relative to the window's bottom-right corner, 20 dp in from the
        // right and 80 dp up from the bottom. The anchor view only supplies the window to show in.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.RIGHT, SizeUtils.dp2px(20), SizeUtils.dp2px(80));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    @Override
    public void numUpdate(int num) {
        this.value = num;
    }
}
