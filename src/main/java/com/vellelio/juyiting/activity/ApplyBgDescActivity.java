/*
 * Edits one block of profile text, such as a background, specialty or research description, and
 * returns it to the caller. The starting text and the screen title arrive as the intent extras
 * "content" and "title". The title picks both the hint and the result code. The toolbar's right
 * button returns the trimmed text under that code. The toolbar back button and the hardware back
 * key apply the same check: they leave at once when nothing changed, and otherwise ask for
 * confirmation through showDialog.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

public class ApplyBgDescActivity extends BaseActivity {
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.et_contnet)
    EditText etContnet;
    /**
     * The result code returned on confirm. It stays 0 when the title matches none of the three
     * cases.
     */
    private int mReuestCode;
    /**
     * The original text, kept so that the back handlers can compare it with the edited text.
     */
    private String content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_bg_desc);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // ADJUST_PAN pans the window so that the focused editor stays visible while the soft
        // keyboard is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
    }

    private void initView() {
        // Both extras are required: content.length() below and the switch on title both
        // dereference them, so a missing extra throws NullPointerException.
        content = getIntent().getStringExtra("content");
        String title = getIntent().getStringExtra("title");
        etContnet.setText(content);
        // Puts the caret at the end of the prefilled text.
        etContnet.setSelection(content.length());
        topbar.setTitleText(title);

        topbar.setBottomLineVis(true);
        topbar.setRightText("确定");

        // The title decides which result code is returned to the caller
        switch (title) {
            // The match is on the exact title text. For example, the first title yields code 102,
            // the second 103 and the third 104.
            case "我的背景介绍":
                mReuestCode = 102;
                etContnet.setHint("请输入您的背景介绍");

                break;
            case "我的专长介绍" :
                mReuestCode = 103;
                etContnet.setHint("请输入您的专长介绍");
                break;
            case "我的学术研究" :
                mReuestCode = 104;
                etContnet.setHint("请输入您的学术研究成果");
                break;
        }
        topbar.setOnBackListener(new YFToolbar.OnBackListener() {
            @Override
            public void onBackClick() {
                String trim = etContnet.getText().toString().trim();
                // Examples: content "abc" with edited "abc" finishes; edited "ab" shows the
                // dialog. With empty content, edited "x" shows the dialog and edited "" finishes.
                if (TextUtils.isEmpty(content)||trim.equals(content)){
                    if (!TextUtils.isEmpty(trim)&&TextUtils.isEmpty(content)){
                        showDialog();
                    }else {
                        finish();
                    }
                }else {
                    showDialog();
                }

            }
        });

        topbar.setOnRightListener(new YFToolbar.OnRightListener() {
            @Override
            public void onRightClick() {
                String trim = etContnet.getText().toString().trim();

                // The intent only carries the "content" extra back to the caller, which reads it
                // in onActivityResult.
                Intent intent = new Intent(ApplyBgDescActivity.this, ProfessorApplyActivity.class);
                intent.putExtra("content",trim);
                // The custom code, not RESULT_OK, tells the caller which section the text belongs
                // to.
                setResult(mReuestCode,intent);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Uses the same rules as the toolbar back button and returns true in every branch, so the
        // default back handling never also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String trim = etContnet.getText().toString().trim();
            if (TextUtils.isEmpty(content)||trim.equals(content)){
                if (!TextUtils.isEmpty(trim)&&TextUtils.isEmpty(content)){
                    showDialog();
                    return true;
                }else {
                   finish();
                   return true;
                }
            }else {
                showDialog();
                return true;
            }
        }
        // Keys other than back get the default behaviour.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Confirms discarding edits. "取消" only closes the dialog. "返回" finishes without calling
     * setResult, so the caller receives RESULT_CANCELED and no text.
     */
    public void showDialog() {
        new QMUIDialog.MessageDialogBuilder(getContext())
                .setMessage("你已修改了内容，是否退出")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0,"返回", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        finish();
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }
}
