/*
 * Builds a row of category toggle buttons from a JSON list cached in shared preferences, then
 * reports which buttons are checked. Two styled attributes shape the row: whether the entry named
 * 更多 is shown, and whether the buttons are RadioButtons in a RadioGroup (one choice) or CheckBoxes
 * (several choices). In multi-choice mode the click handler keeps at least one box checked.
 * Callers read the result as button tags through getSelectId or getSelectArray. The row is built
 * once at construction, so later changes to the preferences do not reach it.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.HomeCategories;

import java.util.ArrayList;
import java.util.List;

public class SortSelectionLayout extends FrameLayout implements View.OnClickListener {

    private RadioGroup mContain;
    private boolean mSingle;
    private boolean mShowMore;
    /**
     * A preferences file named "KEY"; initView reads the cached category JSON from it.
     */
    private SPUtils mSPUtils = SPUtils.getInstance("KEY");

    public SortSelectionLayout(Context context) {
        this(context, null);
    }

    public SortSelectionLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortSelectionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SortSelectionLayout);
        // Indexes 0 and 1 are positions within the SortSelectionLayout styleable. Both default to
        // true, so with no attributes set the row shows 更多 and allows only one choice.
        mShowMore = typedArray.getBoolean(0, true);
        mSingle = typedArray.getBoolean(1, true);
        typedArray.recycle();
        inflate(getContext(), R.layout.sort_selection_layout, this);

        String home_categories = mSPUtils.getString("home_categories");
        mContain = (RadioGroup) findViewById(R.id.select_view_contain);
        // With no cached JSON the group stays empty, and both getters then return empty results.
        if (!TextUtils.isEmpty(home_categories)) {
            List<HomeCategories> homeCategories = JSON.parseObject(home_categories,
                    new TypeReference<List<HomeCategories>>() {
                    });
            for (int i = 0; i < homeCategories.size(); i++) {
                HomeCategories categories = homeCategories.get(i);
                //判断是否要显示
                boolean add = true;
                // Only an entry whose name is exactly 更多 depends on mShowMore; every other entry
                // is added.
                if ("更多".equals(categories.getMName())) {
                    add = mShowMore;
                }
                if (add) {
                    CompoundButton compoundButton;
                    if (mSingle) {
                        compoundButton = new RadioButton(getContext());
                    } else {
                        compoundButton = new CheckBox(getContext());
                        // Only CheckBoxes get the click handler, because a tap cannot uncheck a
                        // RadioButton inside a RadioGroup.
                        compoundButton.setOnClickListener(this);
                    }
                    compoundButton.setTextSize(14);
                    compoundButton.setTextColor(ContextCompat.getColor(getContext(), R.color
                            .qmui_config_color_white));
                    compoundButton.setBackgroundResource(R.drawable.circle_red_gray_select);
                    compoundButton.setGravity(Gravity.CENTER);
                    // A transparent drawable hides the radio or check mark, so only the background
                    // selector shows the checked state.
                    compoundButton.setButtonDrawable(new ColorDrawable(0));
                    //不设置宽度 自适应GroupView的宽度
                    compoundButton.setPadding(0, SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4));
                    RadioGroup.LayoutParams p = new RadioGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                            .WRAP_CONTENT);
                    // Every button gets weight 1, so the buttons share the group's space equally
                    // along its orientation.
                    p.weight = 1;
                    p.setMargins(SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4), 0);
                    compoundButton.setText(categories.getMName());
                    // The tag holds the category id, and the getters cast it back to String.
                    compoundButton.setTag(categories.getMId());
                    mContain.addView(compoundButton, p);
                    // i counts entries in the parsed list, not added buttons, so if the first
                    // entry is 更多 and it is hidden, no button starts checked.
                    if (i == 0) {
                        compoundButton.setChecked(true);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A CheckBox flips its state before this handler runs. If any box is still checked, the
        // click stands; if the click just unchecked the last checked box, that box is checked
        // again, so unchecking the only selected box leaves it selected.
        int childCount = mContain.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CompoundButton childAt = (CompoundButton) mContain.getChildAt(i);
            if (childAt.isChecked()) {
                return;
            }
        }
        //都没选择
        ((CompoundButton) v).setChecked(true);
    }

    /**
     * Returns the tag of the first checked child in display order, or "" if no child is checked.
     */
    public String getSelectId() {
        int childCount = mContain.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CompoundButton childAt = (CompoundButton) mContain.getChildAt(i);
            if (childAt.isChecked()) {
                return (String) childAt.getTag();

            }
        }
        return "";
    }

    /**
     * Collects the tags of all checked children in display order, and returns an empty list if
     * none is checked.
     */
    public List<String> getSelectArray() {
        List<String> list = new ArrayList<>();
        int childCount = mContain.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CompoundButton childAt = (CompoundButton) mContain.getChildAt(i);
            if (childAt.isChecked()) {
                list.add((String) childAt.getTag());

            }
        }
        return list;
    }
}
