/*
 * Builds a QMUIDialog for one appraiser, with three parts: a title holding a round avatar and the
 * nickname, a body holding the charge in red and the intro text, and a button bar with divider
 * lines. QMUIDialogBuilder calls the three onCreate hooks while it assembles the dialog, and each
 * hook inflates or builds its own views and adds them to the parent it is given. setExpertData
 * must be called before the dialog is created, because the title and content hooks read data
 * without a null check.
 */
package com.vellelio.juyiting.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;
import com.squareup.picasso.Picasso;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.AppraiserRespons;
import com.vellelio.juyiting.view.CircleImageTransformation;

public class ExpertDialogBuilder extends QMUIDialogBuilder<ExpertDialogBuilder> {


    /**
     * Set through setExpertData and read by onCreateTitle and onCreateContent.
     */
    private AppraiserRespons.Appraiser data;
    private ImageView mTitleHead;
    private TextView mTitleName;
    private TextView mDescribeText;
    private TextView mPrice;
    private Context mContext;

    public ExpertDialogBuilder(Context context) {
        super(context);
        this.mContext = context;
    }


    @Override
    protected void onCreateTitle(QMUIDialog dialog, ViewGroup parent) {
        RelativeLayout titleContainer = (RelativeLayout) mInflater.inflate(R.layout.expert_dialog_title_layout, parent, false);
        mTitleHead = (ImageView) titleContainer.findViewById(R.id.expert_dialog_head_image);
        mTitleName = (TextView) titleContainer.findViewById(R.id.expert_dialog_head_name);
        // The avatar is cropped to a circle and resized to 48dp square before it goes into the
        // title.
        Picasso.with(mContext)
                .load(data.getUser().getAvatar())
                .transform(new CircleImageTransformation())
                .resize(SizeUtils.dp2px(48), SizeUtils.dp2px(48))
                .into(mTitleHead);
        mTitleName.setText(data.getUser().getNickname());
        parent.addView(titleContainer);
    }

    @Override
    protected void onCreateContent(QMUIDialog dialog, ViewGroup parent) {
        View expertDescribe = mInflater.inflate(R.layout.expert_describe_layout, parent, false);
        mDescribeText = (TextView) expertDescribe.findViewById(R.id.expert_dialog_describe_contain);
        mPrice = (TextView) expertDescribe.findViewById(R.id.expert_dialog_price);

        // The charge is turned into a string after the "费用:" label. The red color applies only to
        // the charge segment, the last one appended before it.
        SpannableStringBuilder charge = new SpanUtils()
                .append("费用:")
                .append(data.getCharge() + "")
                .setForegroundColor(Color.RED)
                .create();

        mPrice.setText(charge);
        String intro = data.getUser().getIntro();
        // A null or empty intro falls back to the placeholder text.
        mDescribeText.setText(TextUtils.isEmpty(intro) ? "暂无简介..." : intro);
        parent.addView(expertDescribe);
    }

    /**
     * Replaces the default action layout. With no actions nothing is added; otherwise a 1px
     * horizontal line spans the top of the bar and the actions sit in one horizontal row below it.
     */
    @Override
    protected void onCreateHandlerBar(QMUIDialog dialog, ViewGroup handlerBar) {
        // 按钮布局加一条线
        if (mActions.size() > 0) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(layoutParams);
            View line = new View(mContext);
            line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dialog_line_color));
            ViewGroup.LayoutParams lineLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            handlerBar.addView(line, lineLayoutParams);
            // Actions with LinearLayout params share the row equally with weight 1 and get a 1px
            // vertical divider after every action but the last. For example, three actions give:
            // action, line, action, line, action. Any other action is added with its own params
            // and no divider.
            for (int i = 0; i < mActions.size(); i++) {
                View action = mActions.get(i).generateActionView(mContext, dialog, i, false);
                ViewGroup.LayoutParams childParams = action.getLayoutParams();
                if (childParams instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) childParams).weight = 1;
                    linearLayout.addView(action, childParams);

                    if (i < mActions.size() - 1) {
                        View lineDi = new View(mContext);
                        lineDi.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dialog_line_color));
                        // The divider height comes from the QMUI action button height attribute,
                        // so it matches the buttons' height.
                        ViewGroup.LayoutParams lineLayoutParamsDi = new ViewGroup.LayoutParams(1, getLineHight());
                        linearLayout.addView(lineDi, lineLayoutParamsDi);
                    }
                } else {
                    linearLayout.addView(action);
                }
            }
            handlerBar.addView(linearLayout);
        }
    }


    /**
     * Returns this so the call can be chained with the other builder setters.
     */
    public ExpertDialogBuilder setExpertData(AppraiserRespons.Appraiser data) {
        this.data = data;
        return this;
    }

    private int getLineHight() {
        return QMUIResHelper.getAttrDimen(mContext, R.attr.qmui_dialog_action_button_height);
    }

}
