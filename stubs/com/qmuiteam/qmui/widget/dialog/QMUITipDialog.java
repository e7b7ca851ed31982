// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.dialog.QMUITipDialog): a small dark dialog with
// an icon (spinner, success, failure, info or none) and a tip word; Builder makes it.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.StyleRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUILoadingView;

public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        this(context, 0);
    }

    public QMUITipDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    public static class Builder {
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_SUCCESS = 2;
        public static final int ICON_TYPE_FAIL = 3;
        public static final int ICON_TYPE_INFO = 4;

        private final Context mContext;
        private int mCurrentIconType = ICON_TYPE_NOTHING;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mCurrentIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            float density = mContext.getResources().getDisplayMetrics().density;
            LinearLayout contentWrap = new LinearLayout(mContext);
            contentWrap.setOrientation(LinearLayout.VERTICAL);
            contentWrap.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = (int) (20 * density);
            contentWrap.setPadding(padding, padding, padding, padding);
            contentWrap.setMinimumWidth((int) (120 * density));
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xC0000000);
            background.setCornerRadius(15 * density);
            contentWrap.setBackground(background);

            if (mCurrentIconType == ICON_TYPE_LOADING) {
                QMUILoadingView loadingView = new QMUILoadingView(mContext);
                loadingView.setColor(Color.WHITE);
                loadingView.setSize((int) (32 * density));
                contentWrap.addView(loadingView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else if (mCurrentIconType != ICON_TYPE_NOTHING) {
                // This stub draws the success, failure and info icons as text glyphs, while QMUI
                // shows image drawables for them.
                TextView iconView = new TextView(mContext);
                iconView.setTextColor(Color.WHITE);
                iconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                iconView.setGravity(Gravity.CENTER);
                iconView.setText(mCurrentIconType == ICON_TYPE_SUCCESS ? "\u2713" : mCurrentIconType == ICON_TYPE_FAIL ? "\u2715" : "!");
                contentWrap.addView(iconView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            if (mTipWord != null && mTipWord.length() > 0) {
                TextView tipView = new TextView(mContext);
                tipView.setGravity(Gravity.CENTER);
                tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tipView.setTextColor(Color.WHITE);
                tipView.setMaxLines(2);
                tipView.setText(mTipWord);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (mCurrentIconType != ICON_TYPE_NOTHING) {
                    lp.topMargin = (int) (12 * density);
                }
                contentWrap.addView(tipView, lp);
            }
            dialog.setContentView(contentWrap);
            return dialog;
        }
    }
}
