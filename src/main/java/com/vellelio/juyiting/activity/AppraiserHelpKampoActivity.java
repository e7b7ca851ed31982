/*
 * Screen where an appraiser answers one order: it asks the presenter for the order's question,
 * category and photos by tradeId, lets the user pick one of three verdict tags, and takes either a
 * confirmed typed comment or a recorded voice key, then submits verdict, text, voice key and
 * tradeId together from the toolbar's right button. Text typed into the input box is saved as a
 * draft under the tradeId, and tapping the box restores it. Playback events from the presenter
 * come back through the view callbacks below, which drive the time label and the speaker
 * animation.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.KampoDetailImageAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.MyKampoBean;
import com.vellelio.juyiting.mvp.helpKampo.AppraiserHelpKampoPresenter;
import com.vellelio.juyiting.mvp.helpKampo.AppraiserHelpKampoView;
import com.vellelio.juyiting.utils.APPTimeUtils;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;

/**
 * 帮其鉴定
 */
@Route(path = "/root/appraiser_help_kampo")
public class AppraiserHelpKampoActivity extends BaseMVPActivity<AppraiserHelpKampoPresenter> implements AppraiserHelpKampoView {


    @BindView(R.id.toolbar)
    YFToolbar toolbar;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_result_true)
    TextView tvResultTrue;
    @BindView(R.id.tv_result_false)
    TextView tvResultFalse;
    @BindView(R.id.tv_result_other)
    TextView tvResultOther;
    @BindView(R.id.iv_voice_button)
    ImageView ivVoiceButton;
    @BindView(R.id.fl_voice_layout)
    FrameLayout flVoiceLayout;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.iv_delete_voice)
    ImageView ivDeleteVoice;
    @BindView(R.id.rl_comment_voice)
    RelativeLayout rlCommentVoice;
    @BindView(R.id.tv_comment_text)
    TextView tvCommentText;
    @BindView(R.id.iv_delete_text)
    ImageView ivDeleteText;
    @BindView(R.id.rl_comment_text)
    RelativeLayout rlCommentText;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.btn_comment)
    Button btnComment;
    @BindView(R.id.iv_yuyin)
    ImageView ivYuyin;


    /**
     * Request code passed when opening the audio record screen; onActivityResult matches it before
     * reading the "audioKey" extra.
     */
    public final static int REQUSRT_CODE_AUDIO = 102;
    /**
     * Key of the recorded voice clip; null or empty means no voice is attached. It is reset to ""
     * on delete and is appended to the image URL prefix for playback.
     */
    private String voiseContent;

    @BindView(R.id.input_layout)
    LinearLayout inputLayout;

    /**
     * Verdict tag sent on submit; lookResultTag always sets it, and onCreateView preselects "看真",
     * so it is never null once the screen is built.
     */
    private String mResult;
    /**
     * Preferences file "KEY" holding one draft comment per tradeId.
     */
    private SPUtils mSpUtils;
    private String tradeId;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // Binding must come before initTopBar and lookResultTag, because both use the bound views.
        setContentView(R.layout.activity_appraise_help_kampo);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initTopBar();
        lookResultTag("看真");
    }

    private void initTopBar() {
        mSpUtils = SPUtils.getInstance("KEY");
        // Only a non-empty saved draft replaces the box text, and the cursor is moved to its end.
        // The setText call also fires the TextWatcher, which writes the same text back under the
        // tradeId.
        etComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = mSpUtils.getString(tradeId);
                if (!TextUtils.isEmpty(comment)) {
                    etComment.setText(comment);
                    etComment.setSelection(comment.length());
                }
            }
        });
        toolbar.setTitleText("帮其鉴定");
        toolbar.setRightText("提交");
        toolbar.setOnRightListener(new YFToolbar.OnRightListener() {
            @Override
            public void onRightClick() {
                // Submit reads the confirmed comment in tvCommentText, not the edit box, so text
                // still in etComment that was never confirmed with btn_comment is not sent. At
                // least one of text or voice is required.
                String comment = tvCommentText.getText().toString().trim();
                if (TextUtils.isEmpty(comment) && TextUtils.isEmpty(voiseContent)) {
                    T.showShort(getContext(), "请输入鉴定结果");
                    return;
                }
                getPresenter().submitData(mResult, comment, voiseContent, tradeId);
            }
        });

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change saves the whole current text under the tradeId. Clearing the box
                // with setText("") therefore also saves "".
                mSpUtils.put(tradeId, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tradeId is read here, after super.onCreate, and the listeners in initTopBar read the
        // field only when they fire.
        tradeId = getIntent().getStringExtra("tradeId");
        getPresenter().getDeatailData(tradeId);
    }

    @Override
    public AppraiserHelpKampoPresenter initDaggerPresenter() {
        return new AppraiserHelpKampoPresenter(this);
    }

    @OnClick({R.id.btn_comment, R.id.tv_result_true, R.id.tv_result_false, R.id.tv_result_other, R.id.iv_yuyin, R.id.fl_voice_layout, R.id.iv_delete_text, R.id.iv_delete_voice})
    public void onViewClicked(View view) {
        // One handler for eight views, chosen by view id.
        switch (view.getId()) {
            case R.id.tv_result_true:
                lookResultTag("看真");
                break;
            case R.id.tv_result_false:
                lookResultTag("看假");
                break;
            case R.id.tv_result_other:
                lookResultTag("其他");
                break;
            case R.id.iv_yuyin:
                // The recorder's result comes back through onActivityResult with request code 102.
                ARouter.getInstance().build("/root/audiorecord").navigation(this, REQUSRT_CODE_AUDIO);
                break;
            case R.id.fl_voice_layout:
                if (!TextUtils.isEmpty(voiseContent)) {
                    // Playback only happens when a voice key exists; the full URL is the image URL
                    // prefix followed by the key.
                    getPresenter().downAudio(Contain.getImageUrlPrefix(this) + voiseContent);
                }
                break;
            // Removing the confirmed text brings back the input area and empties tvCommentText, so
            // submit no longer sees it.
            case R.id.iv_delete_text: {
                rlCommentText.setVisibility(View.GONE);
                inputLayout.setVisibility(View.VISIBLE);
                tvCommentText.setText("");
                break;
            }
            case R.id.iv_delete_voice: {
                rlCommentVoice.setVisibility(View.GONE);
                inputLayout.setVisibility(View.VISIBLE);
                // Emptying the key makes submit and playback treat the order as having no voice,
                // and any playback in progress is stopped.
                voiseContent = "";
                getPresenter().stopPlayAudio();
                break;
            }
            case R.id.btn_comment: {
                // Confirming moves trimmed text from the box into tvCommentText. Blank or
                // whitespace-only text stops here with a toast, and the layouts stay as they are.
                String comment = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    T.showShort(this, "评价内容不能为空");
                    return;
                }
                inputLayout.setVisibility(View.GONE);
                rlCommentVoice.setVisibility(View.GONE);
                rlCommentText.setVisibility(View.VISIBLE);
                etComment.setText("");
                tvCommentText.setText(comment);

                // Clears the saved draft once the text is confirmed, so tapping the box later does
                // not restore it.
                mSpUtils.put(tradeId, "");

                break;
            }
            default:
                break;
        }
    }

    /**
     * Highlights the chosen tag with white text and the selected background, and resets the other
     * two to black text and the normal background. A string matching none of the three leaves the
     * styles unchanged but is still stored in mResult.
     */
    private void lookResultTag(String result) {
        if (result.equals("看真")) {
            tvResultTrue.setTextColor(getResources().getColor(R.color.white));
            tvResultFalse.setTextColor(getResources().getColor(R.color.text_black));
            tvResultOther.setTextColor(getResources().getColor(R.color.text_black));
            tvResultTrue.setBackgroundResource(R.drawable.shape_btn_bg_sel);
            tvResultFalse.setBackgroundResource(R.drawable.shape_btn_bg_nor);
            tvResultOther.setBackgroundResource(R.drawable.shape_btn_bg_nor);
        } else if (result.equals("看假")) {
            tvResultTrue.setTextColor(getResources().getColor(R.color.text_black));
            tvResultFalse.setTextColor(getResources().getColor(R.color.white));
            tvResultOther.setTextColor(getResources().getColor(R.color.text_black));
            tvResultTrue.setBackgroundResource(R.drawable.shape_btn_bg_nor);
            tvResultFalse.setBackgroundResource(R.drawable.shape_btn_bg_sel);
            tvResultOther.setBackgroundResource(R.drawable.shape_btn_bg_nor);
        } else if (result.equals("其他")) {
            tvResultTrue.setTextColor(getResources().getColor(R.color.text_black));
            tvResultFalse.setTextColor(getResources().getColor(R.color.text_black));
            tvResultOther.setTextColor(getResources().getColor(R.color.white));
            tvResultTrue.setBackgroundResource(R.drawable.shape_btn_bg_nor);
            tvResultFalse.setBackgroundResource(R.drawable.shape_btn_bg_nor);
            tvResultOther.setBackgroundResource(R.drawable.shape_btn_bg_sel);
        }
        mResult = result;
    }


    @Override
    public void getOrderDataSuccess(MyKampoBean bean) {
        // Fills the question, category and photo list from the loaded order.
        tvQuestion.setText(bean.getQuestions());
        tvType.setText(bean.getCategory());
        rvImage.setAdapter(new KampoDetailImageAdapter(bean.getPhotos()));
    }

    @Override
    public void getOrderDataFailed(String msg) {
        T.showShort(this, msg);
    }

    @Override
    public void recordPlayEnd(int duration) {
        // When playback ends, the animation stops and the label shows the full duration again.
        stopVoiceAnim();
        tvVoiceTime.setText(APPTimeUtils.generateText(duration));
    }

    @Override
    public void startPlayRecord(int duration) {
        playVoiceAnim();
        tvVoiceTime.setText(APPTimeUtils.generateText(duration));
    }

    @Override
    public void runnableUi(int duration, int currentPosition) {
        // Shows the time left, found as duration minus current position; for example, 15 and 4
        // give 11 before formatting.
        tvVoiceTime.setText(APPTimeUtils.generateText(duration - currentPosition));
    }

    @Override
    public void pausePlayRecord() {
        stopVoiceAnim();
    }

    @Override
    public void submitKampoSuccess() {
        T.showShort(this, "提交鉴定成功");
        finish();
    }

    @Override
    public void submitKampoFailed(String message) {
        T.showShort(this, message);
    }

    @Override
    public void orderInvalid() {
        // The dialog is shown first and then filled in. Its confirm button closes the dialog and
        // the screen.
        OneBtnDialog dialog = new OneBtnDialog(this);
        dialog.show();
        dialog.setImage(R.mipmap.icon_invalid);
        dialog.setTitle(getString(R.string.kampo_invaild));
        dialog.setContent(getString(R.string.kampoed));
        dialog.setOnConfirmListener(view -> {
            dialog.dismiss();
            finish();
        });
    }

    /**
     * Set on the first playVoiceAnim call; before that, stopVoiceAnim does nothing.
     */
    private AnimationDrawable anim;

    private void playVoiceAnim() {
        // The cast requires the button's background to be an AnimationDrawable; any other drawable
        // throws ClassCastException here.
        anim = (AnimationDrawable) ivVoiceButton.getBackground();
        anim.start();
    }

    private void stopVoiceAnim() {
        if (anim != null) {
            // Jumping to frame 0 before stopping leaves the icon on its first frame instead of
            // wherever the animation stopped.
            anim.selectDrawable(0);
            anim.stop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any non-null data with code 102 overwrites voiseContent, even
        // with null when the extra is missing. The voice panel is shown only for a non-empty key.
        if (data != null) {
            switch (requestCode) {
                case REQUSRT_CODE_AUDIO:
                    voiseContent = data.getStringExtra("audioKey");
                    if (!TextUtils.isEmpty(voiseContent)) {
                        inputLayout.setVisibility(View.GONE);
                        rlCommentVoice.setVisibility(View.VISIBLE);
                        rlCommentText.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
