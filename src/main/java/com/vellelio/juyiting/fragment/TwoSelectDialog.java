/*
 * Two-button choice dialog. Setters store texts, an image and an OnSelectListener before showing,
 * initView applies them once, and each button passes its tap to the listener. The dialog cannot be
 * cancelled and neither button dismisses it, so the listener decides when it closes. onStart sets
 * the width to 80% of the screen.
 */
package com.vellelio.juyiting.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelio.juyiting.R;

public class TwoSelectDialog extends DialogFragment {

    /**
     * Null or empty strings keep the layout's text, except the content, whose view is then hidden.
     */
    private String contentTips, titleTips, leftText, rightText;
    /**
     * 0 skips setting an image.
     */
    private int tipsIvResID = 0;
    private TextView content, title;
    private ImageView tipsIv;
    private OnSelectListener listener;


    public static TwoSelectDialog getInstance() {
        return new TwoSelectDialog();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rooView = inflater.inflate(R.layout.two_select_dialog, container, false);
        //设置dialog无标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView(rooView);
        return rooView;
    }

    private void initView(View root) {
        Button leftBtn = root.findViewById(R.id.left_btn);
        Button rightBtn = root.findViewById(R.id.right_btn);

        content = root.findViewById(R.id.content_tips);
        title = root.findViewById(R.id.title_tips);
        tipsIv = root.findViewById(R.id.tips_iv);

        setCancelable(false);
        if (!TextUtils.isEmpty(titleTips)) {
            title.setText(titleTips);
        }
        if (!TextUtils.isEmpty(contentTips)) {
            content.setText(contentTips);
        } else {
            content.setVisibility(View.GONE);
        }
        if (tipsIvResID != 0) {
            tipsIv.setImageResource(tipsIvResID);
        }

        if (!TextUtils.isEmpty(leftText)) {
            leftBtn.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            rightBtn.setText(rightText);
        }

        if (!TextUtils.isEmpty(leftText)) {
            leftBtn.setText(leftText);
        }

        // Without a listener a tap does nothing, and the dialog stays open because it is not
        // cancelable.
        leftBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftSelect();
            }
        });

        rightBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightSelect();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Setters only store values. Call them before showing the dialog, since initView reads them
     * once while the view is created.
     */
    public void setContent(String contentTips) {
        this.contentTips = contentTips;
    }

    public void setTitle(String title) {
        this.titleTips = title;
    }

    public void setImageResId(int iconResId) {
        this.tipsIvResID = iconResId;
    }

    public void setLeftText(String text) {
        this.leftText = text;
    }

    public void setRightText(String text) {
        this.rightText = text;
    }

    /**
     * Same effect as setLeftText; both write leftText.
     */
    public void setLefttText(String text) {
        this.leftText = text;
    }


    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, a 720-pixel-wide screen gives a 576-pixel-wide window.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Callback for the two buttons. Each method runs when its button is clicked, and neither one
     * closes the dialog.
     */
    public interface OnSelectListener {
        void onLeftSelect();

        void onRightSelect();
    }


}
