/*
 * Binds each post into a timeline row grouped by calendar day: only the first post of a day shows
 * its year and month-day with a margin line, and later posts of that day show a divider instead.
 * The day key comes from the date helpers at the bottom, which turn the post's timestamp text into
 * "yyyyMMdd", "yyyy" or "MM-dd" and return null when parsing fails. Each bind recomputes the key
 * of the row above from the adapter data, then picks one of five image layouts by the number of
 * photo keys and loads them with Glide.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.pojo.PostSelectBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 帖子的适配器
 */
public class PostsAdapter extends BaseQuickAdapter<PostSelectBean, BaseViewHolder> {

    /**
     * Holds the yyyyMMdd day key of the item above the row being bound, taken from the data on each
     * bind, so grouping holds in any bind order. It is public and shared by every row.
     */
    public String oldTime = "";

    /**
     * All rows use one layout, so the date header and every image view exist in each row and are
     * shown or hidden on each bind.
     */
    public PostsAdapter(@Nullable List<PostSelectBean> data) {
        super(R.layout.user_posts_list_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PostSelectBean item) {

        // A null item or one with an empty id returns before any view is touched.
        if (null == item ) {
            return;
        }

        if (TextUtils.isEmpty(item.getId())) {
            return;
        }
        View margin_line = helper.getView(R.id.margin_line);
        View divider_line = helper.getView(R.id.divider_line);
        TextView day = helper.getView(R.id.day);
        TextView year = helper.getView(R.id.year);
        //判断是否相等如果相等就不是第一次显示就不需要配置时间
        // The first item always shows its date; any other compares with the item above it.
        int index = helper.getLayoutPosition() - getHeaderLayoutCount();
        // Subtracting the header count maps the row to its data index; with one header, layout
        // position 3 is item 2 and the row above is item 1.
        PostSelectBean above = index > 0 ? getData().get(index - 1) : null;
        // If the above item's date cannot be parsed, oldTime becomes null; TextUtils.equals treats
        // two nulls as equal, so an unparseable item under another unparseable item also hides its
        // header.
        oldTime = above != null ? UTCStringtODate(above.getCreatedAt()) : "";

        // A missing or empty timestamp never opens a day: the row takes the divider form with
        // blank date texts.
        if (!TextUtils.isEmpty(item.getCreatedAt())) {
            //更换时间
            if (TextUtils.equals(UTCStringtODate(item.getCreatedAt()), oldTime)) {
                // Same day as the row above: the date texts are cleared, since a reused view may
                // still hold another day's header, and the margin line gives way to the divider.
                year.setText("");
                day.setText("");
                margin_line.setVisibility(View.GONE);
                divider_line.setVisibility(View.VISIBLE);
            } else {
                // This row opens a new day, so it shows the header, and the next rows of the same
                // day skip it. Example: "2018-03-06T02:08:28.124Z" stores "20180306" and shows "2018"
                // and "03-06".
                oldTime = UTCStringtODate(item.getCreatedAt());
                margin_line.setVisibility(View.VISIBLE);
                divider_line.setVisibility(View.GONE);
                year.setText(UTCStringtOYear(item.getCreatedAt()));
                day.setText(UTCStringtODay(item.getCreatedAt()));
            }
        } else {
            year.setText("");
            day.setText("");
            margin_line.setVisibility(View.GONE);
            divider_line.setVisibility(View.VISIBLE);
        }

        //展示不同张数照片;
        ImageView image1 = helper.getView(R.id.image1);
        ImageView image2 = helper.getView(R.id.image2);
        ImageView image3 = helper.getView(R.id.image3);
        ImageView image4 = helper.getView(R.id.image4);
        ImageView image_big = helper.getView(R.id.image_big);
        ImageView image_big1 = helper.getView(R.id.image_big1);
        ImageView image_big2 = helper.getView(R.id.image_big2);
        // The size of photoKeys picks the layout below; a null list skips both the images and the
        // count text.
        List<String> photoKeys = item.getPhotoKeys();
        if (photoKeys != null) {
            switch (photoKeys.size()) {
                // Zero and one key share the single large layout; only with one key is an image
                // loaded into it.
                case 0:
                    image_big.setVisibility(View.VISIBLE);
                    image1.setVisibility(View.INVISIBLE);
                    image2.setVisibility(View.INVISIBLE);
                    image3.setVisibility(View.INVISIBLE);
                    image4.setVisibility(View.INVISIBLE);
                    image_big1.setVisibility(View.INVISIBLE);
                    image_big2.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    image_big.setVisibility(View.VISIBLE);
                    image1.setVisibility(View.INVISIBLE);
                    image2.setVisibility(View.INVISIBLE);
                    image3.setVisibility(View.INVISIBLE);
                    image4.setVisibility(View.INVISIBLE);
                    image_big1.setVisibility(View.INVISIBLE);
                    image_big2.setVisibility(View.INVISIBLE);
                    Glide.with(mContext).load(Contain.getImageUrl(mContext,photoKeys.get(0))).into(image_big);
                    break;
                // Two keys fill image_big1 and image_big2 in order, and all other image views are
                // hidden while keeping their space.
                case 2:
                    image_big.setVisibility(View.INVISIBLE);
                    image1.setVisibility(View.INVISIBLE);
                    image2.setVisibility(View.INVISIBLE);
                    image3.setVisibility(View.INVISIBLE);
                    image4.setVisibility(View.INVISIBLE);
                    image_big1.setVisibility(View.VISIBLE);
                    image_big2.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(Contain.getImageUrl(mContext,photoKeys.get(0))).into(image_big1);
                    Glide.with(mContext).load(Contain.getImageUrl(mContext,photoKeys.get(1))).into(image_big2);
                    break;
                // Three keys: the first goes to image_big1, the second to image2 and the third to
                // image4; image1, image3 and the other large views stay INVISIBLE.
                case 3:
                    image_big.setVisibility(View.INVISIBLE);
                    image1.setVisibility(View.INVISIBLE);
                    image2.setVisibility(View.VISIBLE);
                    image3.setVisibility(View.INVISIBLE);
                    image4.setVisibility(View.VISIBLE);
                    image_big1.setVisibility(View.VISIBLE);
                    image_big2.setVisibility(View.INVISIBLE);
                    Glide.with(mContext).load(Contain.getImageUrl(mContext,photoKeys.get(0))).into(image_big1);
                    Glide.with(mContext).load(Contain.getImageUrl(mContext,photoKeys.get(1))).into(image2);
                    Glide.with(mContext).load(Contain.getImageUrl(mContext,photoKeys.get(2))).into(image4);
                    break;
                // Four or more keys fill the four small views with the first four keys; further
                // keys are not drawn but are still counted below, so 6 keys show 4 images and
                // "共6张".
                default:
                    image1.setVisibility(View.VISIBLE);
                    image2.setVisibility(View.VISIBLE);
                    image3.setVisibility(View.VISIBLE);
                    image4.setVisibility(View.VISIBLE);
                    image_big.setVisibility(View.INVISIBLE);
                    image_big1.setVisibility(View.INVISIBLE);
                    image_big2.setVisibility(View.INVISIBLE);
                    Glide.with(mContext).load(Contain.getImageUrl(mContext,photoKeys.get(0))).into(image1);
                    Glide.with(mContext).load(Contain.getImageUrl(mContext,photoKeys.get(1))).into(image2);
                    Glide.with(mContext).load(Contain.getImageUrl(mContext,photoKeys.get(2))).into(image3);
                    Glide.with(mContext).load(Contain.getImageUrl(mContext,photoKeys.get(3))).into(image4);

                    break;
            }
            TextView image_count = helper.getView(R.id.image_count);
            image_count.setText("共" + photoKeys.size() + "张");
        }
        TextView title_tv = helper.getView(R.id.title_tv);
        title_tv.setText(item.getTitle());
        TextView content_tv = helper.getView(R.id.content_tv);
        content_tv.setText(item.getContent());

    }

    /**
     * 方法：将UTC时间转成用户自己的时区的正常时间
     *
     * @param utcString like'2018-03-06T02:08:28.124Z'
     * @return 转化得到的正常时间
     */
    public String UTCStringtODefaultString(String utcString) {
        // Returns null when the input is null or does not parse, since any exception is swallowed.
        String defaultTime = null;
        try {
            // Turning "Z" into " UTC" lets the Z pattern letter read it as a zone, so the time is
            // taken as UTC and formatted in the device zone; e.g. "2018-03-06T02:08:28.124Z" on a
            // UTC+8 device gives "2018-03-06 10:08:28".
            utcString = utcString.replace("Z", " UTC");
            SimpleDateFormat utcFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
            Date gpsUTCDate = utcFormater.parse(utcString);
            SimpleDateFormat defaultFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            defaultTime = defaultFormater.format(gpsUTCDate);
        } catch (Exception e) {
        }
        return defaultTime;
    }

    public String UTCStringtODate(String utcString) {
        // Returns null for null or unparseable input; convert compares rows by this day key.
        String date = null;
        try {
            // The pattern has no zone, so the text is read in the device's default zone and the
            // trailing "Z" is left unread; parsing and formatting in the same zone keep the
            // written date, so "2018-03-06T02:08:28.124Z" gives "20180306".
            SimpleDateFormat utcFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.CHINA);
            Date gpsUTCDate = utcFormater.parse(utcString);
            SimpleDateFormat defaultFormater = new SimpleDateFormat("yyyyMMdd");
            date = defaultFormater.format(gpsUTCDate);
        } catch (Exception e) {
        }

        return date;
    }

    /**
     * Same parsing as UTCStringtODate but keeps month and day, e.g. "03-06"; null on failure.
     */
    public String UTCStringtODay(String utcString) {
        String date = null;
        try {
            SimpleDateFormat utcFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.CHINA);
            Date gpsUTCDate = utcFormater.parse(utcString);
            SimpleDateFormat defaultFormater = new SimpleDateFormat("MM-dd");
            date = defaultFormater.format(gpsUTCDate);
        } catch (Exception e) {
        }

        return date;
    }

    /**
     * Same parsing as UTCStringtODate but keeps only the year, e.g. "2018"; null on failure.
     */
    public String UTCStringtOYear(String utcString) {
        String date = null;
        try {
            SimpleDateFormat utcFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.CHINA);
            Date gpsUTCDate = utcFormater.parse(utcString);
            SimpleDateFormat defaultFormater = new SimpleDateFormat("yyyy");
            date = defaultFormater.format(gpsUTCDate);
        } catch (Exception e) {
        }

        return date;
    }
}
