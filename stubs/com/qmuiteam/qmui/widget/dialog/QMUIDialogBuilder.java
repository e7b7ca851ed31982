// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder): builds a QMUIDialog
// from a title, a content part that each builder makes, and a bar of actions.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder> {

    protected Context mContext;
    protected QMUIDialog mDialog;
    protected LayoutInflater mInflater;
    protected String mTitle;
    protected List<QMUIDialogAction> mActions = new ArrayList<>();

    public QMUIDialogBuilder(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public T setTitle(String title) {
        if (title != null && title.length() > 0) {
            this.mTitle = title;
        }
        return (T) this;
    }

    public T setTitle(@StringRes int resId) {
        return setTitle(mContext.getResources().getString(resId));
    }

    public T addAction(CharSequence str, QMUIDialogAction.ActionListener listener) {
        return addAction(0, str, QMUIDialogAction.ACTION_PROP_POSITIVE, listener);
    }

    public T addAction(int iconResId, CharSequence str, int prop, QMUIDialogAction.ActionListener listener) {
        mActions.add(new QMUIDialogAction(mContext, iconResId, str, prop, listener));
        return (T) this;
    }

    public T addAction(@StringRes int strResId, QMUIDialogAction.ActionListener listener) {
        return addAction(0, mContext.getResources().getString(strResId), QMUIDialogAction.ACTION_PROP_POSITIVE, listener);
    }

    public T addAction(int iconResId, @StringRes int strResId, int prop, QMUIDialogAction.ActionListener listener) {
        return addAction(iconResId, mContext.getResources().getString(strResId), prop, listener);
    }

    public T addAction(QMUIDialogAction action) {
        if (action != null) {
            mActions.add(action);
        }
        return (T) this;
    }

    public QMUIDialog create() {
        return create(0);
    }

    /** Builds the dialog: title, content and actions on a white rounded panel. */
    public QMUIDialog create(@StyleRes int style) {
        // This stub fixes the layout, colours and sizes in code, while QMUI reads them from the
        // dialog theme's attributes.
        mDialog = new QMUIDialog(mContext, style);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);
        onCreateTitle(mDialog, root);
        onCreateContent(mDialog, root);
        onCreateHandlerBar(mDialog, root);
        mDialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = mContext.getResources().getDisplayMetrics().widthPixels - 2 * dp(40);
            window.setAttributes(lp);
        }
        return mDialog;
    }

    public QMUIDialog show() {
        final QMUIDialog dialog = create();
        dialog.show();
        return dialog;
    }

    protected void onCreateTitle(QMUIDialog dialog, ViewGroup parent) {
        if (mTitle == null || mTitle.length() == 0) {
            return;
        }
        TextView titleView = new TextView(mContext);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        titleView.setPadding(dp(24), dp(24), dp(24), 0);
        titleView.setText(mTitle);
        parent.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected abstract void onCreateContent(QMUIDialog dialog, ViewGroup parent);

    /** The actions in a row at the end; a tap hands (dialog, index) to the action's listener. */
    protected void onCreateHandlerBar(QMUIDialog dialog, ViewGroup parent) {
        if (mActions.isEmpty()) {
            return;
        }
        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(12), 0, dp(12), dp(12));
        for (int i = 0; i < mActions.size(); i++) {
            bar.addView(mActions.get(i).generateActionView(mContext, dialog, i, i > 0));
        }
        parent.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
