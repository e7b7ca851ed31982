// Stub of com.bigkoo.pickerview.view.BasePickerView (Android-PickerView library): shows the
// picker as a bottom dialog with a title bar (cancel, title, confirm) above the wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final Context context;
    protected final PickerOptions mPickerOptions;
    private Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        this.context = options.context;
    }

    /** Builds the wheels for the current settings. */
    protected abstract View createWheels();

    /** Called when confirm is pressed; the picker then closes. */
    protected abstract void returnData(View clickView);

    /** Text size and selected text colour of a wheel, where the platform lets them be set. */
    protected void styleWheel(NumberPicker wheel) {
        // Below API 29 NumberPicker has no setters for these, so textSizeContent and
        // textColorCenter then have no effect here; the library's own wheel applies them on every
        // version.
        if (Build.VERSION.SDK_INT >= 29) {
            float density = context.getResources().getDisplayMetrics().scaledDensity;
            wheel.setTextSize(mPickerOptions.textSizeContent * density);
            wheel.setTextColor(mPickerOptions.textColorCenter);
        }
    }

    public void setTitleText(String text) {
        mPickerOptions.textContentTitle = text;
    }

    /**
     * Always a Dialog at the bottom of the window, since isDialog is never read; the library shows
     * a non-dialog picker as a view added to the activity's decor view instead.
     */
    public void show() {
        dismiss();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mPickerOptions.bgColorWheel);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(mPickerOptions.bgColorTitle);
        TextView cancel = button(mPickerOptions.textContentCancel, mPickerOptions.textColorCancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(context);
        title.setText(mPickerOptions.textContentTitle);
        title.setTextColor(mPickerOptions.textColorTitle);
        title.setTextSize(mPickerOptions.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(mPickerOptions.textContentConfirm, mPickerOptions.textColorConfirm);
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(createWheels(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCancelable(mPickerOptions.cancelable);
        mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(mPickerOptions.textSizeSubmitCancel);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }
}
