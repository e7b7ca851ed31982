/*
 * An input bar made of an inflated text field and a send label. Tapping the label or releasing
 * Enter runs sendMessage, which trims the text and, if any is left, passes it to whichever
 * listeners are set; the id-aware listener also receives the id string. The field is then cleared
 * and the keyboard closed, while empty input shows a warning snackbar instead. Both listeners fire
 * if both are set.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SnackbarUtils;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.popwindow.InputMethodUtils;

/**
 * 自定义布局 添加了发送和点击 发送后会自动执行关闭键盘
 * 需要监听监听添加 setSendLisnter
 * 回调 String
 */
public class SendMessageLayout extends FrameLayout {

    private EditText mEditText;
    private TextView mText;

    private OnSendLisnter sendLisnter;
    private OnSendIDLisnter idLisnter;
    /**
     * Passed unchanged to the id-aware listener; it stays empty unless setId is called.
     */
    private String id ="";

    public SendMessageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflation and view lookup happen here, so mEditText and mText are set for instances
        // built through this constructor and the ones that delegate to it.
        initView(context);
    }

    public SendMessageLayout(@NonNull Context context) {
        this(context, (AttributeSet) null);
    }

    public SendMessageLayout(@NonNull Context context, OnSendLisnter sendLisnter) {
        this(context, (AttributeSet) null);
        this.sendLisnter = sendLisnter;
    }

    public void setSendLisnter(OnSendLisnter sendLisnter) {
        this.sendLisnter = sendLisnter;
    }

    /**
     * This overload takes the id-aware listener and stores it in its own field, so setting one
     * kind of listener does not clear the other.
     */
    public void setSendLisnter(OnSendIDLisnter idLisnter) {
        this.idLisnter = idLisnter;
    }

    public void setId(String id) {
        this.id = id;
    }



    public SendMessageLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {
        inflate(context, R.layout.send_message_edit, this);

        mEditText = (EditText) findViewById(R.id.send_message_edit);
        mText = (TextView) findViewById(R.id.tv_send);

        mText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
    }

    /**
     * 设置按钮文本
     *
     * @param str
     */
    public void setText(String str) {
        if (mText != null) {
            mText.setText(str);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Enter is consumed on both down and up so the framework never handles it, but the send
        // runs only once, on the up event.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                sendMessage();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 发送评论，关闭键盘
     */
    private void sendMessage() {
        // Trimming means input of only spaces, e.g. "   ", counts as empty and takes the warning
        // branch.
        String str = mEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(str)) {
            if (sendLisnter != null) {
                sendLisnter.sentText(str);
            }
            if (idLisnter != null) {
                idLisnter.sentText(str,id);
            }
            // The field is cleared only after the listeners return, so they receive the text
            // before it is emptied.
            mEditText.setText("");
            InputMethodUtils.closeKeybord(mEditText, getContext());
        } else {
            SnackbarUtils.with(this).setMessage("弹幕内容不能为空").showWarning();
        }
    }

    public View getEditView() {
        return mEditText;
    }

    public interface OnSendLisnter {
        void sentText(String text);
    }

    public interface OnSendIDLisnter {
        void sentText(String text, String id);
    }
}
