/*
 * Bottom tips dialog with an optional title, a content text, a cancel button, and a pay button
 * that runs the caller's listener before closing. Title and content can be set before or after the
 * dialog is shown. Each setter stores its value and updates the view if it already exists, and
 * initViews reapplies the stored values once onCreate runs.
 */
package com.vellelio.juyiting.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.vellelio.juyiting.R;

import java.util.List;

public class MarginTipsDialog extends Dialog {
    private Button mMBtnCancel;
    private TextView mTvContent;
    private String mContent,mTitle;
    private TextView mTvTitle;
    private List<String> mName;
    private Activity mActivity;
    private View.OnClickListener mListener;

    /**
     * An empty or null title hides the title view instead of showing blank text.
     */
    public void setmTitle(String title) {
        this.mTitle = title;

        if(!TextUtils.isEmpty(title)&&mTvTitle!=null) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }else if(mTvTitle!=null){
            mTvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Before onCreate only the field is set; initViews applies it later.
     */
    public void setmContent(String content) {
        this.mContent = content;
        if(mTvContent!=null)
            mTvContent.setText(content);
    }

    public MarginTipsDialog(Activity activity, View.OnClickListener listener) {
        super(activity, R.style.transparentWindowStyle);
        mActivity = activity;
        mListener = listener;
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(getLayoutInflater().inflate(R.layout.margin_tips_dialog, null),
                new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.onWindowAttributesChanged(lp);
        initViews();
    }

    private void initViews() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mMBtnCancel = (Button) findViewById(R.id.btn_cancel);
        mMBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Passes its own view to the listener, then dismisses, even when no listener was given.
        findViewById(R.id.tv_pay).setOnClickListener((v)->{
            if(mListener!=null)
                mListener.onClick(v);
            dismiss();
        });

        if(mTvContent!=null)
            mTvContent.setText(mContent);

        // Restores a title set before onCreate; an empty one hides the view.
        if(!TextUtils.isEmpty(mTitle)&&mTvTitle!=null) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(mTitle);
        }else{
            mTvTitle.setVisibility(View.GONE);
        }
    }

}
