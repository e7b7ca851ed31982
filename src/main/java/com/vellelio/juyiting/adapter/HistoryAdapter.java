/*
 * Lists history records in two row types: normal rows show a date header, up to four photos, the
 * question text, a photo count and a checkbox ticked for status "did", and empty rows show a
 * placeholder layout. Date headers are grouped by comparing each record's yyyyMMdd string with
 * that of the record directly above it in the data. The helper methods parse server timestamps
 * with SimpleDateFormat and return null whenever parsing fails.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BeanVO.HistoryRecordBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class HistoryAdapter extends BaseMultiItemQuickAdapter<HistoryRecordBean, BaseViewHolder> {

    /**
     * Item type values are mapped to layouts in the constructor; each bean's getItemType picks the
     * layout.
     */
    public static final int TYPE_NORMAL = 0;

    public static final int TYPE_EMTPY = 1;

    /**
     * The yyyyMMdd key of the record above the row being bound, taken from the data on each bind. A
     * row with the same key hides its year and day, which groups records by day in any bind order.
     */
    public String oldTime = "";

    private List<HistoryRecordBean> mHistoryRecordBean;

    public HistoryAdapter(@Nullable List<HistoryRecordBean> data) {
        super(data);
        addItemType(TYPE_NORMAL, R.layout.kampo_history_list_item);
        addItemType(TYPE_EMTPY, R.layout.layout_record_history_empty);
        this.mHistoryRecordBean = data;
    }


    @Override
    protected void convert(BaseViewHolder holder, HistoryRecordBean item) {
        HistoryRecordBean bean = item;
        switch (bean.getItemType()) {
            case TYPE_NORMAL:
                if (bean == null)
                    return;
                // Records without an id skip binding.
                if (TextUtils.isEmpty(bean.getId()))
                    return;
                View margin_line = holder.getView(R.id.margin_line);
                View divider_line = holder.getView(R.id.divider_line);
                TextView day = holder.getView(R.id.day);
                TextView year = holder.getView(R.id.year);
                // The first record always shows its date; any other compares with the record
                // above it.
                int index = holder.getLayoutPosition() - getHeaderLayoutCount();
                // Subtracting the header count turns the layout position into an index into
                // getData.
                HistoryRecordBean above = index > 0 ? getData().get(index - 1) : null;
                // This is "" for the first record. It is null when the record above has an
                // unparsable or missing date.
                oldTime = above != null ? UTCStringtODate(above.getResultAt()) : "";
                if (!TextUtils.isEmpty(bean.getResultAt())) {
                    // Equal day strings hide the header and show the divider instead of the
                    // margin. If both dates fail to parse, both are null and TextUtils.equals
                    // treats them as equal, which also hides the header.
                    if (TextUtils.equals(UTCStringtODate(bean.getResultAt()), oldTime)) {
                        year.setText("");
                        day.setText("");
                        margin_line.setVisibility(View.GONE);
                        divider_line.setVisibility(View.VISIBLE);
                    } else {
                        // This assignment does not affect other rows, because each bind recomputes
                        // oldTime from the record above.
                        oldTime = UTCStringtODate(bean.getResultAt());
                        margin_line.setVisibility(View.VISIBLE);
                        divider_line.setVisibility(View.GONE);
                        year.setText(UTCStringtOYear(bean.getResultAt()));
                        day.setText(UTCStringtODay(bean.getResultAt()));
                    }
                } else {
                    // A record without a timestamp is drawn as a continuation of the group above.
                    year.setText("");
                    day.setText("");
                    margin_line.setVisibility(View.GONE);
                    divider_line.setVisibility(View.VISIBLE);
                }

                ImageView image1 = holder.getView(R.id.image1);
                ImageView image2 = holder.getView(R.id.image2);
                ImageView image3 = holder.getView(R.id.image3);
                ImageView image4 = holder.getView(R.id.image4);
                // Indices 0 to 2 are read unconditionally, so each normal record needs at least
                // three photo keys.
                Glide.with(mContext).load(Contain.getImageUrl(mContext, bean.getPhotoKeys().get(0))).into(image1);
                Glide.with(mContext).load(Contain.getImageUrl(mContext, bean.getPhotoKeys().get(1))).into(image2);
                Glide.with(mContext).load(Contain.getImageUrl(mContext, bean.getPhotoKeys().get(2))).into(image3);
                if (bean.getPhotoKeys().size() < 4) {
                    // INVISIBLE keeps the fourth slot's space so the photo row keeps its width.
                    image4.setVisibility(View.INVISIBLE);
                } else {
                    image4.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(Contain.getImageUrl(mContext, bean.getPhotoKeys().get(3))).into(image4);
                }
                TextView view = holder.getView(R.id.comment_view);
                view.setText(bean.getQuestions());
                TextView imageCount = holder.getView(R.id.image_count);
                // The count shows the full number of photo keys, even beyond the four shown.
                imageCount.setText("共" + bean.getPhotoKeys().size() + "张");
                CheckBox kampo = holder.getView(R.id.kampo);
                // status must be non-null here; only "did" ticks the box.
                kampo.setChecked(bean.getStatus().equals("did"));
                break;
            case TYPE_EMTPY:
                break;
        }
    }

    /**
     * 后台返回格式：UTCString
     */
    public String UTCStringtODefaultString(String UTCStringDate) {
        String DefaultString = null;
        try {
            // Turns the trailing "Z" into " UTC" so the Z pattern letter can read it as a zone.
            // The output is then formatted in the device's default zone as "yyyy-MM-dd HH:mm:ss".
            String datee = UTCStringDate.replace("Z", " UTC");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String s = sdf3.format(sdf2.parse(datee));
            DefaultString = s;
        } catch (Exception pe) {
        }
        return DefaultString;
    }

    /**
     * Returns yyyyMMdd, the grouping key compared in convert.
     */
    public String UTCStringtODate(String UTCStringDate) {
        String DefaultString = null;
        try {
            // The pattern stops at milliseconds, and DateFormat.parse(String) ignores trailing
            // text, so a trailing "Z" is skipped. The time is read in the default zone and the
            // date digits come out as written.
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.CHINA);
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyyMMdd");
            String s = sdf3.format(sdf2.parse(UTCStringDate));
            DefaultString = s;
        } catch (Exception e) {
        }
        return DefaultString;
    }

    /**
     * Same parsing as UTCStringtODate, formatted as "MM-dd" for the day label.
     */
    public String UTCStringtODay(String UTCStringDate) {
        String DefaultString = null;
        try {
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.CHINA);
            SimpleDateFormat sdf3 = new SimpleDateFormat("MM-dd");
            String s = sdf3.format(sdf2.parse(UTCStringDate));
            DefaultString = s;
        } catch (Exception e) {
        }
        return DefaultString;
    }

    /**
     * Same parsing, formatted as the four-digit year label.
     */
    public String UTCStringtOYear(String UTCStringDate) {
        String DefaultString = null;
        try {
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.CHINA);
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy");
            String s = sdf3.format(sdf2.parse(UTCStringDate));
            DefaultString = s;
        } catch (Exception e) {
        }
        return DefaultString;
    }
}
