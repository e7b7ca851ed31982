/*
 * One-button tip dialog. The setters store title, body, button text, image and click listener, and
 * initView applies them once the layout is inflated, so they must be called before the dialog is
 * shown. Back presses and outside touches do not close it, and onStart sets the window to 80% of
 * the screen width.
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

public class OneTipsDialog extends DialogFragment {

    /**
     * Strings left null or empty keep the layout's own text, except the body, whose view is
     * hidden.
     */
    private String tips, contentTips,knowText;
    /**
     * 0 means no image is set; any other value is used as an image resource id.
     */
    private int tipsIvResID = 0;
    private TextView title, secondTips;
    private Button btnKnow;
    private View.OnClickListener listener;
    private ImageView dialogImage;


    public static OneTipsDialog getInstance() {
        return new OneTipsDialog();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rooView = inflater.inflate(R.layout.one_tips_dialog, container, false);
        //设置dialog无标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView(rooView);
        return rooView;
    }

    private void initView(View rootView) {
        btnKnow = rootView.findViewById(R.id.btn_know);
        title = rootView.findViewById(R.id.tip_title);
        secondTips = rootView.findViewById(R.id.second_tips);
        dialogImage=rootView.findViewById(R.id.dialog_image);
        setCancelable(false);
        // Without a custom listener the button only dismisses the dialog. A custom listener
        // replaces that, so it must dismiss the dialog itself if needed.
        btnKnow.setOnClickListener(listener != null ? listener : v -> dismiss());
        if (!TextUtils.isEmpty(knowText)){
            btnKnow.setText(knowText);
        }
        if (!TextUtils.isEmpty(tips)) {
            title.setText(tips);
        }
        if (!TextUtils.isEmpty(contentTips)) {
            secondTips.setText(contentTips);
        } else {
            secondTips.setVisibility(View.GONE);
        }
        if (tipsIvResID != 0) {
            dialogImage.setImageResource(tipsIvResID);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Values set after the view is created are not shown until the view is created again.
     */
    public void setTitle(String tips) {
        this.tips = tips;
    }

    public void setKnowText(String know) {
        this.knowText = know;
    }
    public void setContent(String contentTips) {
        this.contentTips = contentTips;
    }

    public void setImageResId(int iconResId) {
        this.tipsIvResID = iconResId;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, a 1080-pixel-wide screen gives (int)(1080 * 0.8) = 864 pixels of width,
        // with the height wrapping the content.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

    }
}
