/*
 * Runs an order form that reads an appraiser id and a unit price from the intent and shows the
 * price multiplied by the count chosen in SubAddView. The commit button is enabled only while the
 * agreement box is ticked and the note is non-empty. The presenter is injected by a Dagger
 * component inside initDaggerPresenter and handles the agreement link and payment. A result with
 * request code 1000 and result code 1001 closes the screen.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.mvp.sendRegister.DaggerSendRegisterCompnent;
import com.vellelio.juyiting.mvp.sendRegister.SendRegisterContract;
import com.vellelio.juyiting.mvp.sendRegister.SendRegisterModule;
import com.vellelio.juyiting.mvp.sendRegister.SendRegisterPresenter;
import com.vellelio.juyiting.widget.SubAddView;
import com.vellelio.juyiting.widget.YFToolbar;

import javax.inject.Inject;

@Route(path = "/root/sendRegister")
public class SendRegisterActivity extends BaseMVPActivity<SendRegisterPresenter> implements SendRegisterContract.ISendRegisterView {
    @Inject
    public SendRegisterPresenter mPresenter;
    @BindView(R.id.sub_add_view)
    SubAddView subAddView;
    @BindView(R.id.note_view)
    EditText noteView;
    @BindView(R.id.show_user_agreement_button)
    TextView agreemwnt;
    @BindView(R.id.price_view)
    TextView priceView;
    @BindView(R.id.user_agreement_checkbox)
    CheckBox checkBox;
    @BindView(R.id.commit_button)
    Button commitButton;
    /**
     * isChecked and isInputed mirror the checkbox and the note. Each listener recomputes
     * enablement from both, so a change to either one updates the button.
     */
    private boolean isChecked = false;
    private boolean isInputed = false;
    private String mAppraiserId;
    /**
     * Starts at 1, matching the initial price text of sendMoney times one.
     */
    private int mNum = 1;

    private double sendMoney;

    @NonNull
    @Override
    public SendRegisterPresenter initDaggerPresenter() {
        // Building the component injects mPresenter into this activity first, so the value
        // returned is the injected instance.
        DaggerSendRegisterCompnent.builder()
                .sendRegisterModule(new SendRegisterModule(this))
                .build()
                .injects(this);
        return mPresenter;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_register);
        ButterKnife.bind(this);
        mAppraiserId = getIntent().getStringExtra("appraiserId");
        // Falls back to 300 when the extra is missing.
        sendMoney = getIntent().getDoubleExtra("sendMoney", 300d);
        priceView.setText(String.valueOf(sendMoney));
        YFToolbar toolbar = findViewById(R.id.kampo_comment_toolbar_view);
        toolbar.setBottomLineVis(true);
        TextView titleView = toolbar.findViewById(R.id.title);
        titleView.setText("寄送鉴定");
        ImageButton backButton = toolbar.findViewById(R.id.back_button);
        backButton.setOnClickListener((view) -> finish());
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Each count change redisplays the total. For example, a price of 300 and a count of 3
        // show "900.0", as produced by String.valueOf(double).
        subAddView.setCallback((mNum) -> {
            this.mNum = mNum;
            priceView.setText(String.valueOf(sendMoney * mNum));
        });
        noteView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the raw length of the text. Trimming happens only when the note is sent on
                // commit.
                isInputed = s.length() != 0;
            }

            @Override
            public void afterTextChanged(Editable s) {
                commitButton.setEnabled(isChecked && isInputed);
            }
        });
        agreemwnt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreemwnt.setOnClickListener((view) -> mPresenter.toAgreement());
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            this.isChecked = isChecked;
            commitButton.setEnabled(this.isChecked && isInputed);
        });
        commitButton.setOnClickListener((view) -> {
            // The amount is parsed back from the displayed total, so priceView must hold a plain
            // decimal such as "900.0".
            Double sendMoneyNum = Double.parseDouble(priceView.getText().toString());
            // Sends the current count, the displayed total, the fixed "agree" flag, the appraiser
            // id and the trimmed note.
            mPresenter.toPay(this, mNum, sendMoneyNum, "agree",
                    mAppraiserId, noteView.getText().toString().trim());
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this pair of codes finishes the form. Any other result leaves it open.
        if (requestCode == 1000 && resultCode == 1001) {
            finish();
        }
    }
}
