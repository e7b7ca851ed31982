/*
 * A Dialog subclass with a content text, a cancel button, a confirm text and a tip image. The
 * constructor stores the content and confirm callbacks; onCreate inflates the layout, sizes the
 * window and binds the views. The views exist only after onCreate, which runs on the first show.
 * Before that, setmContent stores its text so initViews can apply it, while setTipImgVisiable and
 * setSureContent are silently skipped.
 */
package com.vellelio.juyiting.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelio.juyiting.R;

import java.util.List;

public class StratifiedTipsDialog extends Dialog {
    private View.OnClickListener mListener;
    private View.OnClickListener mContentListener;
    private Activity mActivity;
    private List<String> mName;
    private Button mMBtnCancel;
    private TextView mTvContent;
    private TextView mTvSureBun;
    private String mContent;
    private String mTitle;
    private ImageView mTipImg;

    /**
     * Stores the text and, if the views already exist, shows it at once, so this setter works both
     * before and after the first show.
     */
    public void setmContent(String mContent) {
        this.mContent = mContent;
        if (mTvContent != null){
            mTvContent.setText(mContent);
        }
    }
    public void setTipImgVisiable(boolean visiable){
        if (mTipImg != null){
            mTipImg.setVisibility(visiable ? View.VISIBLE :View.GONE);
        }
    }

    /**
     * colorId is passed straight to setTextColor, which takes a packed color value.
     */
    public void setSureContent(String sureContent,int colorId) {

        if (mTvSureBun != null){
            mTvSureBun.setText(sureContent);
            mTvSureBun.setTextColor(colorId);
        }
    }

    public StratifiedTipsDialog(Activity paramActivity, View.OnClickListener contentListener,View.OnClickListener listener) {
        super(paramActivity, R.style.transparentWindowStyle);
        mActivity = paramActivity;
        mListener = listener;
        this.mContentListener = contentListener;
        // A tap outside the window closes the dialog.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        View localView = getLayoutInflater().inflate(
                R.layout.stratified_tips_dialog, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height following the
        // content.
        setContentView(localView, new ViewGroup.LayoutParams(-1, -2));
        Window localWindow = getWindow();
        localWindow.setWindowAnimations(R.style.main_menu_animstyle);

        WindowManager.LayoutParams localLayoutParams = getWindow()
                .getAttributes();
        localLayoutParams.x = 0;
        // The y offset is set to the full display height. onWindowAttributesChanged then applies
        // these edited attributes to the window.
        localLayoutParams.y = mActivity.getWindowManager().getDefaultDisplay()
                .getHeight();
        localLayoutParams.width = -1;
        localLayoutParams.height = -2;
        onWindowAttributesChanged(localLayoutParams);
        initViews();
    }

    private void initViews() {
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mMBtnCancel = ((Button) findViewById(R.id.btn_cancel));
        mTipImg = findViewById(R.id.stratified_tips_img);
        mTvSureBun = findViewById(R.id.tv_pay);
        mMBtnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View paramView) {
                dismiss();
            }
        });
        // A tap on the content text closes the dialog only when a content listener exists. With a
        // null listener, the tap does nothing.
        mTvContent.setOnClickListener(paramView -> {
            if (mContentListener != null) {
                mContentListener.onClick(paramView);
                dismiss();
            }
        });
        // The confirm text follows the same rule: with a null listener, it neither fires nor
        // dismisses.
        findViewById(R.id.tv_pay).setOnClickListener(paramView -> {
            if (mListener != null) {
                mListener.onClick(paramView);
                dismiss();
            }
        });
        // Applies any text stored by setmContent before onCreate ran.
        if (mTvContent != null){
            mTvContent.setText(mContent);
        }
    }
}
