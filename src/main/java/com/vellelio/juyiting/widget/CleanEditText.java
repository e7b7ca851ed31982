/*
 * Edit field that shows a clear icon at its right edge while it is focused and holds text, and
 * empties itself when its drawable-touch callback runs. initView registers internal touch, text
 * and focus listeners through super. The public touch and focus setters only store the caller's
 * listener, and the internal listeners forward to it. Text changes and focus changes both go
 * through setClearIconShown, which decides whether the icon is drawn, and an optional text
 * callback receives each new text.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.view.EditChangeListener;
import com.vellelio.juyiting.view.OnTextViewDrawbleClickListener;

public class CleanEditText extends AppCompatEditText {

    //删除按钮
    private Drawable mClearDrawable;
    //触摸
    private View.OnTouchListener mOnTouchListener;
    /**
     * Caller listeners live in these fields instead of being registered. The view's own listeners
     * are registered through super and call these from inside.
     */
    private View.OnFocusChangeListener mOnFocusChangeListener;
    private OnTextViewDrawbleClickListener textViewDrawbleClickListener;
    private OnTextChangeListener mOnTextChangListener;

    public CleanEditText(Context context) {
        super(context);
        initView();
    }

    public CleanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CleanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOnTextChangListener(OnTextChangeListener listener) {
        this.mOnTextChangListener = listener;
    }

    private void initView() {
        //绘制位置
        setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.margin_8dp));
        mClearDrawable = getResources().getDrawable(R.drawable.ic_delete);
        int icon_wh = getResources().getDimensionPixelOffset(R.dimen.common_input_clear_icon_size);
        // Bounds must be set here because setCompoundDrawables draws with the drawable's existing
        // bounds. Without them the icon would have no size.
        mClearDrawable.setBounds(0, 0, icon_wh, icon_wh);

        //设置点击事件
        super.setOnTouchListener(new OnTextViewDrawbleClickListener() {
            @Override
            public boolean onTouch(TextView v, MotionEvent event) {
                // Whenever this overload runs, the field is emptied. The resulting text change
                // hides the icon through the watcher below, and returning false leaves the event
                // unconsumed.
                setText("");
                if (textViewDrawbleClickListener != null) {
                    textViewDrawbleClickListener.onTouch(v, event);
                }
                return false;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mOnTouchListener != null) {
                    mOnTouchListener.onTouch(v, event);
                }
                // The caller listener's return value is ignored; the result comes from the base
                // class handling.
                return super.onTouch(v, event);
            }
        });

        //监听文字改变
        addTextChangedListener(new EditChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs after every change, including setText, so the icon follows the text. For
                // example, typing one character while focused shows it, and deleting the last
                // character hides it.
                setClearIconShown(s.length() > 0);

                if (mOnTextChangListener != null) {
                    mOnTextChangListener.change(s);
                }
            }
        });


        //拦截个焦点
        super.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus always hides the icon; gaining focus shows it only if text is
                // already present.
                setClearIconShown(hasFocus && getText().length() > 0);
                if (mOnFocusChangeListener != null) {
                    mOnFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
    }

    /**
     * 设置触摸监听
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // Overridden so a caller's listener cannot replace the internal one registered in
        // initView; the internal listener invokes this one.
        this.mOnTouchListener = l;
    }

    /**
     * 设置焦点改变
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        this.mOnFocusChangeListener = l;
    }

    /**
     * 点击删除图标的时候
     */
    public void setOnTextViewDrawTouchListener(OnTextViewDrawbleClickListener listener) {
        this.textViewDrawbleClickListener = listener;
    }

    /**
     * 是否显示删除图标
     */
    private void setClearIconShown(boolean show) {
        // All four checks must pass, or the icon is removed. setCompoundDrawables replaces every
        // side at once, so a left, top or bottom drawable set elsewhere is cleared here too.
        if (show && isFocusable() && isClickable() && hasFocus()) {
            setCompoundDrawables(null, null, mClearDrawable, null);
        } else {
            setCompoundDrawables(null, null, null, null);
        }
    }

}
