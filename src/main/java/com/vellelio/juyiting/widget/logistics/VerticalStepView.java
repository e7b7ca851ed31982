/*
 * Builds a vertical list of logistics step rows from StepModel data. setmDatas stores the list and
 * calls init, which inflates one stepview_item row per entry, fills in its description and time,
 * and styles it from the step's state string. The state string is first mapped to a code from 0 to
 * 4, and that code then picks the icon, the text colour and whether the time is hidden. The
 * constructors only keep the Context, so no rows exist until setmDatas is called.
 */
package com.vellelio.juyiting.widget.logistics;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellelio.juyiting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流步骤自定义控件
 */

public class VerticalStepView extends LinearLayout {

    /**
     * Starts as an empty list, so getmDatas returns a list even before setmDatas. setmDatas
     * replaces it with the caller's list reference.
     */
    private List<StepModel> mDatas = new ArrayList<>();
    private Context mContext;

    public VerticalStepView(Context context) {
        this(context, null);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    /**
     * Appends one row per entry of mDatas. It does not remove children already in the layout, so
     * each call adds a full new set after any earlier rows.
     */
    private void init() {
        setOrientation(VERTICAL);

        mDatas = getmDatas();
        for (int i = 0; i < mDatas.size(); i++) {
            // attachToRoot is false, so the row gets this layout's LayoutParams but joins the
            // layout only through the addView at the end of the loop.
            View item = LayoutInflater.from(mContext).inflate(R.layout.stepview_item, this, false);

            TextView textView = item.findViewById(R.id.description_tv);
            TextView timeTextView = item.findViewById(R.id.tv_time);
            item.findViewById(R.id.line_v);
            ImageView stepicon_iv = item.findViewById(R.id.stepicon_iv);
            textView.setText(mDatas.get(i).getDescription());
            // A null or empty time is shown as an empty string.
            String time = TextUtils.isEmpty(mDatas.get(i).getTime()) ? "" : mDatas.get(i).getTime();
            timeTextView.setText(time);
            // Stays -1 for a state string not listed below. That case falls to the default branch
            // and leaves the row's icon and colours as the item layout defines them.
            int noReceivePosition = -1;
            switch (mDatas.get(i).getCurrentState()) {
                case "COMPLETED":
                    noReceivePosition = 0;
                    break;
                case "PROCESSING":
                    noReceivePosition = 1;
                    break;
                case "DEFAULT":
                    noReceivePosition = 2;
                    break;
                case "state_received"://已签收
                    noReceivePosition = 3;
                    break;
                case "state_no_received"://未签收
                    noReceivePosition = 4;
                    break;

            }
            // Codes 3 and 4 also hide the time. INVISIBLE keeps the space the time view takes up
            // in the row.
            switch (noReceivePosition) {
                case 4:
                    stepicon_iv.setImageResource(R.mipmap.icon_receive_nor);
                    textView.setTextColor(getResources().getColor(R.color.text_999999));
                    timeTextView.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    stepicon_iv.setImageResource(R.mipmap.icon_receive_select);
                    textView.setTextColor(getResources().getColor(R.color.text_666666));
                    timeTextView.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    stepicon_iv.setImageResource(R.mipmap.ic_logistics_defaul);
                    textView.setTextColor(getResources().getColor(R.color.text_666666));
                    break;
                case 1:
                    stepicon_iv.setImageResource(R.mipmap.ic_logist_doing);
                    textView.setTextColor(getResources().getColor(R.color.theme_color));
                    break;
                case 0:
                    stepicon_iv.setImageResource(R.mipmap.ic_logistics_complete);
                    textView.setTextColor(getResources().getColor(R.color.theme_color));
                    break;
                default:
                    break;
            }

            addView(item);
        }

        requestLayout();
        invalidate();
    }

    public List<StepModel> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<StepModel> mDatas) {
        this.mDatas = mDatas;
        init();
    }
}
