/*
 * A RecyclerView laid out as a four-column grid that lists share targets and optional moderation
 * actions, serving as the body of a share popup. It always starts with the two WeChat share items,
 * and addAuction and addShareItem append more. A tap either shares the held ShareData through
 * ShareUtils.share or, for action entries that reuse SHARE_MEDIA constants as tags, reports that
 * constant to the UMShareListener. It then dismisses the popup if setPopupWindow was called. Data,
 * listener and popup are set after construction and read only at tap time.
 */
package com.vellelio.juyiting.widget.share;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ShareAdapter;
import com.vellelio.juyiting.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

public class SharePopWindow extends RecyclerView {

    /**
     * Adapter built in init; every constructor runs init, so it is non-null after construction.
     */
    private ShareAdapter shareAdapter;

    private ShareUtils.ShareData shareData;
    private UMShareListener shareListener;
    private CustomPopWindow popupWindow;


    public SharePopWindow(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * Chains to the AttributeSet constructor first, so init has already run before the JSON is
     * parsed into ShareData with fastjson.
     */
    public SharePopWindow(Context context, String jsonShareData) {
        this(context, (AttributeSet) null);
        shareData = JSON.parseObject(jsonShareData, ShareUtils.ShareData.class);
    }

    public SharePopWindow(Context context, ShareUtils.ShareData shareData) {
        this(context, (AttributeSet) null);
        this.shareData = shareData;
    }


    public SharePopWindow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SharePopWindow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 设置分享的数据
     *
     * @param jsonShareData 分享数据
     */
    public void setShareData(String jsonShareData) {
        // Replaces any earlier data; the value is read only when an item is tapped.
        shareData = JSON.parseObject(jsonShareData, ShareUtils.ShareData.class);
    }

    public void setShareData(ShareUtils.ShareData shareData) {
        this.shareData = shareData;
    }

    /**
     * 分享监听
     *
     * @param shareListener 分享监听
     */
    public void setUMShareListener(UMShareListener shareListener) {
        this.shareListener = shareListener;
    }

    private void init() {
        // Four items per row: the two default items plus the three role-1 actions make five items,
        // which fill one row of four and a second row with a single item.
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        setLayoutManager(gridLayoutManager);


        // Default share targets, always the first two entries; later items are appended after
        // them.
        List<ShareItem> shareItemList = new ArrayList<>();
        shareItemList.add(new ShareItem("微信好友", R.mipmap.class_icon_wechat, SHARE_MEDIA.WEIXIN));
        shareItemList.add(new ShareItem("朋友圈", R.mipmap.class_icon_moments, SHARE_MEDIA.WEIXIN_CIRCLE));


        shareAdapter = new ShareAdapter(shareItemList);
        shareAdapter.bindToRecyclerView(this);
        shareAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShareItem item = (ShareItem) adapter.getItem(position);
            // Taps do nothing unless the view's context is an Activity, since ShareUtils.share
            // needs one.
            if (getContext() instanceof Activity && item != null) {
                // 这些类型是附加操作项，交给监听处理，不做分享
                if (SHARE_MEDIA.DROPBOX == item.getShareType() || SHARE_MEDIA.VKONTAKTE == item.getShareType()
                        || SHARE_MEDIA.DINGTALK == item.getShareType() || SHARE_MEDIA.KAKAO == item.getShareType()) {
                    shareListener.onResult(item.getShareType());
                } else {
                    // Every other type, including the two defaults and MORE from addShareItem,
                    // goes to a platform share of the stored data.
                    ShareUtils.share((Activity) getContext(), item.getShareType(), shareData, shareListener);
                }
                // Dismisses only when a popup was handed in via setPopupWindow, as the Builder
                // does.
                if (popupWindow!=null) {
                    popupWindow.dissmiss();
                }
            }
        });
    }

    /**
     * Appends moderation entries after the share items according to role. Role 1 adds ban or
     * unban, mute or unmute, and delete; role 2 adds delete only; role 4 adds poster generation;
     * any other role adds nothing. For example, role 1 with closureStatus "normal" and isContinue
     * false appends 封号, 解禁 and 删除.
     */
    public void addAuction(int role, String closureStatus, boolean isContinue){
        if (shareAdapter!=null) {
            if (role == 1) {
                shareAdapter.addData(new ShareItem("normal".equals(closureStatus) ? "封号" : "解封", "normal".equals(closureStatus) ? R.mipmap.more_icon_closure : R.mipmap.more_icon_unban, SHARE_MEDIA.VKONTAKTE));
                shareAdapter.addData(new ShareItem(isContinue ? "禁言" : "解禁", isContinue ? R.mipmap.more_icon_comment : R.mipmap.more_icon_unspeak, SHARE_MEDIA.DINGTALK));
                shareAdapter.addData(new ShareItem("删除", R.mipmap.more_icon_delete, SHARE_MEDIA.DROPBOX));
            } else if (role == 2){
                shareAdapter.addData(new ShareItem("删除", R.mipmap.more_icon_delete, SHARE_MEDIA.DROPBOX));
            }else if (role == 4){
                shareAdapter.addData(new ShareItem("生成海报", R.mipmap.icon_posters, SHARE_MEDIA.KAKAO));
            }
        }
    }

    /**
     * Adds an entry tagged SHARE_MEDIA.MORE with a fixed icon; because MORE is not one of the
     * action tags, tapping it calls ShareUtils.share with MORE as the platform.
     */
    public void addShareItem(String name){
        if (shareAdapter!=null) {
            shareAdapter.addData(new ShareItem(name, R.mipmap.icon_community, SHARE_MEDIA.MORE));
        }
    }


    /**
     * Lets the tap handler dismiss the containing popup after an action.
     */
    public void setPopupWindow(CustomPopWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
}
