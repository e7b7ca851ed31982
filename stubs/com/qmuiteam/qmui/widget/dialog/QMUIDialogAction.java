// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.dialog.QMUIDialogAction): one button of a
// QMUIDialog; a tap hands the dialog and the action's index to its listener.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class QMUIDialogAction {

    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEGATIVE = 2;

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    private final CharSequence mStr;
    private final int mIconRes;
    private final int mActionProp;
    private final ActionListener mOnClickListener;

    public QMUIDialogAction(Context context, int strRes, ActionListener onClickListener) {
        this(context, 0, context.getResources().getString(strRes), ACTION_PROP_POSITIVE, onClickListener);
    }

    public QMUIDialogAction(Context context, int iconRes, CharSequence str, int actionProp, ActionListener onClickListener) {
        mIconRes = iconRes;
        mStr = str;
        mActionProp = actionProp;
        mOnClickListener = onClickListener;
    }

    /** A text button (red for a negative action), in LinearLayout params. */
    public View generateActionView(Context context, final QMUIDialog dialog, final int index, boolean hasLeftAction) {
        Button button = new Button(context);
        float density = context.getResources().getDisplayMetrics().density;
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        button.setAllCaps(false);
        button.setGravity(Gravity.CENTER);
        button.setSingleLine(true);
        button.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Colours are fixed in this stub, while QMUI takes the positive and negative action
        // colours from the dialog theme.
        button.setTextColor(mActionProp == ACTION_PROP_NEGATIVE ? Color.parseColor("#FA3A3A") : Color.parseColor("#0E7FDA"));
        button.setText(mStr);
        if (mIconRes != 0) {
            button.setCompoundDrawablesWithIntrinsicBounds(mIconRes, 0, 0, 0);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (48 * density));
        if (hasLeftAction) {
            lp.leftMargin = (int) (8 * density);
        }
        button.setLayoutParams(lp);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(dialog, index);
                }
            }
        });
        return button;
    }
}
