/*
 * Shows a screen where the user rates an expert and writes a text review, then submits both
 * through KampoAPI.appraisalAssess together with the trade and appraiser ids taken from the
 * launching intent. A RatingBar listener keeps ratingNum and the hint text in step with the stars.
 * A submit click checks the text, raises ratings below one to one, and sends the request. On a
 * code-200 reply the activity closes. When it was opened from the order detail screen, it first
 * sets result code 123 with an "isAssess" flag.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.KampoAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;

/**
 * @Description：评价专家
 */
@Route(path = "/visitor/kampoAppraise")
public class KampoAppraiseActivity extends BaseActivity {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_comment_tip)
    TextView tvCommentTip;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    /**
     * Trade and appraiser ids sent unchanged with the review; null if the intent lacked them.
     */
    private String tradeId;
    private String appraiserId;
    /**
     * True when the launcher passed "formDetail", which selects the result-returning exit after
     * success.
     */
    private boolean isFormDetail;
    private KampoAPI api;
    /**
     * Starts at 5 so a submit with an untouched bar sends the top score, matching the "非常满意"
     * default.
     */
    private int ratingNum = 5;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kampo_appraise);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUIStatusBarHelper.translucent(this);
        // Pan mode shifts the window instead of resizing it, so the text box stays visible above
        // the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        topbar.setTitleText("评价专家");
        tradeId = getIntent().getStringExtra("tradeId");
        appraiserId = getIntent().getStringExtra("appraiserId");
        isFormDetail = getIntent().getBooleanExtra("formDetail", false);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(KampoAPI.class);
        initListener();
    }


    private void initListener() {
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Truncates toward zero, so 3.5 stars becomes 3 and shows "一般"; only 0 to 5 are
                // matched, and any other value leaves the hint unchanged.
                ratingNum = Float.valueOf(rating).intValue();
                switch (ratingNum) {
                    // Zero and one share the same hint, since a submit later raises zero to one
                    // anyway.
                    case 0:
                        tvCommentTip.setText("很失望");
                        break;
                    case 1:
                        tvCommentTip.setText("很失望");
                        break;
                    case 2:
                        tvCommentTip.setText("不满意");
                        break;
                    case 3:
                        tvCommentTip.setText("一般");
                        break;
                    case 4:
                        tvCommentTip.setText("满意");
                        break;
                    case 5:
                        tvCommentTip.setText("非常满意");
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                commitData();
                break;
        }
    }

    private void commitData() {
        // Trimmed, so text made only of spaces counts as empty and is rejected before any request
        // is made.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            T.showShort(this, "评价内容不能为空");
            return;
        }
        // The server is sent at least 1: for example a rating of 0 becomes 1, while 1 to 5 pass
        // unchanged.
        if (ratingNum <= 1) {
            ratingNum = 1;
        }
        HttpController.getInstance().getService().
                setRequsetApi(api.appraisalAssess(content, ratingNum, tradeId, appraiserId)).
                call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> listResponseDatas) {
                        // A reply that arrives successfully can still carry an error code; any
                        // code other than 200 shows the server's message and keeps the screen open
                        // for a retry.
                        if (listResponseDatas.getCode() == 200) {
                            T.showShort(KampoAppraiseActivity.this, "评价成功");
                            if (isFormDetail) {
                                Intent intent = new Intent(KampoAppraiseActivity.this, KampoOrderDetailActivity.class);
                                intent.putExtra("isAssess", true);
                                // The caller checks request code 123 and the "isAssess" extra to
                                // mark the order as reviewed; the intent's target class only
                                // labels the data.
                                setResult(123, intent);
                                finish();
                            } else {
                                finish();
                            }
                        } else {
                            T.showShort(KampoAppraiseActivity.this, listResponseDatas.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        T.showShort(KampoAppraiseActivity.this, e.getMessage());
                    }
                });
    }
}
