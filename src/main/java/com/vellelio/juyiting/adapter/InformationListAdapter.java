/*
 * Binds a news list in which each InformationData item picks one of three layouts by its item
 * type: a video cover, a single picture, or a horizontal row of pictures. Every row first gets the
 * shared title, view count, time and comment count, then its type-specific images. The
 * three-picture row builds its own nested InformationPicAdapter, and tapping one of its pictures
 * opens the item's detail page in the web view.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.InformationData;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class InformationListAdapter extends BaseMultiItemQuickAdapter<InformationData, BaseViewHolder> {
    /**
     * These values must match what InformationData.getItemType returns; the constructor maps each
     * one to its layout.
     */
    public static final int TYPE_THREE_PIC = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_ONE_PIC = 2;

    public InformationListAdapter(@Nullable List<InformationData> mData) {
        super(mData);
        addItemType(TYPE_THREE_PIC, R.layout.item_information_three_pic);
        addItemType(TYPE_VIDEO, R.layout.item_information_video);
        addItemType(TYPE_ONE_PIC, R.layout.item_information_one_pic);
    }

    @Override
    protected void convert(BaseViewHolder holder, InformationData item) {
        RequestOptions options;//占位图
        // The divider is hidden only on the last row of the list.
        holder.setVisible(R.id.bottom_line, !(holder.getLayoutPosition() == mData.size() - 1));
        convertCommonData(holder, item);
        switch (item.getItemType()) {
            case TYPE_VIDEO:
                // With no cover keys the view is cleared, so a recycled row does not keep the
                // previous item's cover.
                if (item.getCoverKeys() != null && item.getCoverKeys().size() > 0) {
                    options = new RequestOptions()
                            .placeholder(R.drawable.ic_community_default);
                    Glide.with(mContext)
                            .load(Contain.getImageUrl(mContext, item.getCoverKeys().get(0)))
                            .apply(options)
                            .into((ImageView) holder.getView(R.id.content_iv));
                } else {
                    Glide.with(mContext).clear((View) holder.getView(R.id.content_iv));
                }
                break;
            case TYPE_ONE_PIC:
                // Same as the video case, but the first cover goes into title_iv.
                if (item.getCoverKeys() != null && item.getCoverKeys().size() > 0) {
                    options = new RequestOptions()
                            .placeholder(R.drawable.ic_community_default);
                    Glide.with(mContext)
                            .load(Contain.getImageUrl(mContext, item.getCoverKeys().get(0)))
                            .apply(options)
                            .into((ImageView) holder.getView(R.id.title_iv));
                } else {
                    Glide.with(mContext).clear((View) holder.getView(R.id.title_iv));
                }
                break;
            case TYPE_THREE_PIC:
                RecyclerView operatorRlv = holder.getView(R.id.content_rlv);
                // A new horizontal layout manager and picture adapter are made on every bind, so
                // the nested list always shows this item's cover keys.
                LinearLayoutManager manger = new LinearLayoutManager(APP.getContext());
                manger.setOrientation(LinearLayoutManager.HORIZONTAL);
                operatorRlv.setLayoutManager(manger);
                InformationPicAdapter picAdapter = new InformationPicAdapter(item.getCoverKeys());
                operatorRlv.setAdapter(picAdapter);
                picAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // isFastClick stops quick repeated taps from opening several pages; the
                        // url is the news detail page on HTML_HOST with the item id appended.
                        if (!CommonUtils.isFastClick()) {
                            ARouter.getInstance().build("/visitor/x5webview")
                                    .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/news/news-detail.html?id=" + item.getId())
                                    .navigation(mContext);
                        }
                    }
                });
                break;
            default:
                // Any other type gets only the common fields.
                break;
        }
    }

    private void convertCommonData(BaseViewHolder holder, InformationData item) {
        // Counts above 10000 are capped in the text, so 10001 shows "10000+" while exactly 10000
        // shows "10000"; the time is createdAt converted by TimeUtils.UTCStringToData.
        holder.setText(R.id.title_tv, item.getTitle())
                .setText(R.id.num_tv, item.getPv() > 10000 ? "10000+" : String.valueOf(item.getPv()))
                .setText(R.id.time_tv, TimeUtils.UTCStringToData(item.getCreatedAt()))
                .setText(R.id.comment_tv, item.getLeaveMsgNum() > 10000 ? "10000+" : String.valueOf(item.getLeaveMsgNum()));
    }


}
