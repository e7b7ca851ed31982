/*
 * Labeled text input inflated from a layout resource and configured from XML attributes: label
 * text and color, hint, hint and text colors, input type, and whether empty input is allowed.
 * getText returns the field's contents. Unless empty input is allowed, it throws
 * EditTextEmptException for an empty field, with the hint as the message.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vellelio.juyiting.R;

public class CustomEditLayout extends FrameLayout {
    private TextView mLable;
    private EditText mEditText;
    private TextWatcher watcher;
    private boolean mEmptEnable; //是否允许输入为空

    /**
     * Each call adds the watcher to the edit field. Earlier watchers stay registered, and the
     * field keeps only the latest.
     */
    public void setWatcher(TextWatcher watcher) {
        this.watcher = watcher;
        mEditText.addTextChangedListener(watcher);
    }

    public CustomEditLayout(Context context) {
        super(context);
        coustomEditInit(context, null);
    }

    public CustomEditLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        coustomEditInit(context, attrs);
    }

    public CustomEditLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        coustomEditInit(context, attrs);
    }

    private void coustomEditInit(Context context, @Nullable AttributeSet attrs) {
        // Without attributes nothing is inflated, so the label and edit field stay null; the other
        // methods need a view created from XML.
        if (attrs == null) {
            return;

        }

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomEditLayout);
        // Attributes are read by index within the styleable array, so these numbers must follow
        // the declared attribute order.
        String mLableTxt = array.getString(5);
        String mHintText = array.getString(1);
        int mHintTextColor = array.getColor(2, ContextCompat.getColor(context, R.color.qmui_config_color_gray_6));
        int mLableTxtColor = array.getColor(6, ContextCompat.getColor(context, R.color.qmui_config_color_gray_2));
        int mEditTxtColor = array.getColor(3, ContextCompat.getColor(context, R.color.qmui_config_color_gray_2));

        int inputType = array.getInt(4, 1);//TYPE_CLASS_TEXT 显示普通字符（文本，输入提示为普通字符）
        // Defaults to false, which makes getText reject an empty field.
        mEmptEnable = array.getBoolean(0, false);
        //inflate
        inflate(context, R.layout.custom_edit_layout, this);
        // inflate attached the layout to this FrameLayout, so the children are found on this view.
        mLable = (TextView) findViewById(R.id.custom_edit_layout_label);
        mEditText = (EditText) findViewById(R.id.custom_edit_layout_edit);

        mLable.setText(mLableTxt);
        mLable.setTextColor(mLableTxtColor);
        mEditText.setHint(mHintText);
        mEditText.setTextColor(mEditTxtColor);
        mEditText.setHintTextColor(mHintTextColor);
        mEditText.setInputType(inputType);
        // The TypedArray must be recycled after the last read.
        array.recycle();

    }


    /**
     * Returns the field's own Editable. When empty input is not allowed and the field is empty, it
     * throws with the hint text as the message so callers can show it as the error.
     */
    public Editable getText() throws EditTextEmptException {


        Editable text = mEditText.getText();

        if (!mEmptEnable && TextUtils.isEmpty(text)) {
            throw new EditTextEmptException(mEditText.getHint().toString());
        }

        return text;
    }

    public void setLableText(String lableText) {
        mLable.setText(lableText);
    }


    public static class EditTextEmptException extends Exception {
        public EditTextEmptException(String message) {
            super(message);
        }
    }
}
