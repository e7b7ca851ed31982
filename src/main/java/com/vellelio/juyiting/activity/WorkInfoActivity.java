/*
 * Edits either a work entry or an education entry, chosen by the "type" intent extra: 0 gives the
 * work labels, any other value the education labels, and 1 also loads education levels from the
 * server. Pre-filled text arrives as one "content" extra of fields joined by '|', and the result
 * leaves in the same format. toSure validates the fields, posts a CommonEvent on the default
 * EventBus, then finishes. The level options start as the local list from initLists and are
 * replaced by category names when CategoryPresenter reports success.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.Category;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.category.CategoryPresenter;
import com.vellelio.juyiting.mvp.category.CategoryView;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/root/work_education_info",extras = 800)
public class WorkInfoActivity extends BaseMVPActivity implements View.OnClickListener, CategoryView {
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.profession_tv)
    TextView professionTv;
    @BindView(R.id.profession_et)
    EditText professionEt;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.bottom_btn)
    TextView bottomBtn;
    @BindView(R.id.level_rl)
    RelativeLayout levelRl;
    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    private int type;
    private String content;
    private ArrayList<String> educationList = new ArrayList<>();

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_work_info);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // ADJUST_PAN pans the window so the focused EditText stays visible above the keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initTopBar();
        initLists();

    }

    private void initTopBar() {
        // A missing "type" defaults to 0, the work form.
        type = getIntent().getIntExtra("type", 0);
        content = getIntent().getStringExtra("content");
        //0:工作经历
        mToolbar.setTitleText(getString(type == 0 ? R.string.work_info : R.string.education_info));
        // The level row applies only to education, so it is hidden for work.
        levelRl.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        nameTv.setText(getString(type == 0 ? R.string.company_name : R.string.school_name));
        nameEt.setHint(type == 0 ? getString(R.string.company_name_hint) : getString(R.string.school_name_hint));
        professionTv.setText(getString(type == 0 ? R.string.company_profession : R.string.profession_name));
        professionEt.setHint(type == 0 ? getString(R.string.company_profession_hint) : getString(R.string.school_name_hint));
        if (!TextUtils.isEmpty(content)) {
            // split takes a regex, so the pipe is escaped. E.g. "A|B|C" gives name A, profession B
            // and level C, while "A|B" leaves the level unset.
            String[] contentArrs = content.split("\\|");
            if (contentArrs != null && contentArrs.length != 0) {
                nameEt.setText(contentArrs[0]);
                // Moves the cursor to the end of the pre-filled name.
                nameEt.setSelection(contentArrs[0].length());
                professionEt.setText(contentArrs[1]);
                if (contentArrs.length >= 3) {
                    levelTv.setText(contentArrs[2]);
                }
            }
        }
        levelTv.setOnClickListener(this);
        bottomBtn.setOnClickListener(this);
        // Only type 1 fetches education categories; on success getCategorySuccess replaces the
        // local options.
        if (type == 1) {
            CategoryPresenter categoryPresenter = new CategoryPresenter(this);
            categoryPresenter.requestEducationCategory();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.level_tv:
                showEducationDialog();
                break;
            case R.id.bottom_btn:
                toSure();
                break;
        }
    }

    private void toSure() {
        // Values are trimmed, so whitespace-only input counts as empty.
        String name = nameEt.getText().toString().trim();
        String profession = professionEt.getText().toString().trim();
        String level = levelTv.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(type == 0 ? getString(R.string.company_name_hint) : getString(R.string.school_name_hint));
            return;
        }
        if (TextUtils.isEmpty(profession)) {
            ToastUtils.showShort(type == 0 ? getString(R.string.company_profession_hint) : getString(R.string.school_name_hint));
            return;
        }
        // Work posts name|profession under JOB_INFO. Education also requires a level and posts
        // name|profession|level under EDUCTION_INFO, the same format initTopBar splits when the
        // screen is reopened with content.
        if (type == 0) {
            EventBus.getDefault().post(new CommonEvent(EventConfig.JOB_INFO, name + "|" + profession, 0));
        } else {
            if (!TextUtils.isEmpty(level)) {
                EventBus.getDefault().post(new CommonEvent(EventConfig.EDUCTION_INFO, name + "|" + profession + "|" + level, 0));
            } else {
                ToastUtils.showShort(getString(R.string.choce_level));
                return;
            }
        }
        // Reached only after an event is posted; every failed check returns earlier and keeps the
        // screen open.
        finish();
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    private void showEducationDialog() {
        // Only the first column's index is used, as an index into educationList; e.g. options1 = 2
        // picks the third entry.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = educationList.get(options1);
                levelTv.setText(tx);
                levelTv.setHint("");
            }
        }).build();
        // The list is read when the dialog opens, so the options show whether the server
        // categories have already replaced the local ones.
        pvOptions.setPicker(educationList);
        pvOptions.setTitleText(getString(R.string.select_eduction));
        pvOptions.show();
    }

    private void initLists() {
        // Seven local options, used until the category request succeeds, or for good if it never
        // does.
        educationList.add(getString(R.string.none));
        educationList.add(getString(R.string.level1));
        educationList.add(getString(R.string.level2));
        educationList.add(getString(R.string.level3));
        educationList.add(getString(R.string.level4));
        educationList.add(getString(R.string.level5));
        educationList.add(getString(R.string.level_other));
    }

    @Override
    public void getCategoryFail(String msg) {
        // A failure only shows the message; the local options stay in use.
        ToastUtils.showShort(msg);
    }

    @Override
    public void getCategorySuccess(List<Category> categories) {
        int size = categories != null ? categories.size() : 0;
        // Clearing first means the server list fully replaces the local options; a null list
        // leaves the picker with no options.
        educationList.clear();
        if (categories != null) {
            for (Category category : categories) {
                educationList.add(category.getName());
            }
        }
    }
}
