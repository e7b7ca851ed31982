/*
 * Shares content through the Umeng ShareAction API and builds the popup that offers share targets.
 * Every share overload funnels into the eight-argument share, which picks the media object from
 * the shareMedia string: a video, nothing at all for "image", or a web link otherwise. Builder
 * wires a ShareData and listener into the SharePopWindow inside the inflated share layout, then
 * ties the resulting CustomPopWindow back to it so that a tap or cancel closes it. ShareData is
 * the JSON-mapped bean passed between them.
 */
package com.vellelio.juyiting.widget.share;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CustomPopWindow;

/**
 * 分享工具类
 */
public class ShareUtils {

    /**
     * Parses the JSON into ShareData with fastjson, then shares it to the platform derived from
     * that data.
     */
    public static void share(Activity activity, String jsonShareData, UMShareListener shareListener) {
        share(activity, JSON.parseObject(jsonShareData, ShareData.class), shareListener);
    }

    /**
     * 分享
     *
     * @param activity    当前Activity
     * @param shareData   分享的内容
     * @param shareListener 分享的回调
     */
    public static void share(Activity activity, SHARE_MEDIA shareType, ShareData shareData, UMShareListener shareListener) {
        // Uses the platform chosen by the caller, as SharePopWindow does for a tapped item; title,
        // description, image, link and media type all come from shareData, which is dereferenced
        // here and so must not be null.
        share(activity, shareType, shareData.getTitle(), shareData.getDescription(),
                shareData.getImageUrl(), shareData.getShareUrl(), shareData.getShareMedia(), shareListener);
    }

    /**
     * 分享
     *
     * @param activity    当前Activity
     * @param shareData   分享的内容
     * @param shareListener 分享的回调
     */
    public static void share(Activity activity, ShareData shareData, UMShareListener shareListener) {
        // The platform is not passed in; it is obtained by handing the shareMedia string to
        // SHARE_MEDIA.convertToEmun.
        share(activity, SHARE_MEDIA.convertToEmun(shareData.getShareMedia()), shareData.getTitle(), shareData.getDescription(),
                shareData.getImageUrl(), shareData.getShareUrl(), shareData.getShareMedia(),shareListener);
    }

    /**
     * 分享到QQ空间
     *
     * @param activity    上下文
     * @param title       标题
     * @param description 描述
     * @param imageUrl    缩略图
     * @param shareUrl    分享的链接
     * @param shareListener 分享的结果回调接口
     */
    public static void shareQQZone(Activity activity, String title, String description, String imageUrl,
                                   String shareUrl, String shareMedia, UMShareListener shareListener) {
        // Fixed platform QZONE; the choice of media object still follows shareMedia.
        share(activity, SHARE_MEDIA.QZONE, title, description, imageUrl, shareUrl, shareMedia, shareListener);
    }

    /**
     * 分享到微信朋友圈
     *
     * @param activity    上下文
     * @param title       标题
     * @param description 描述
     * @param imageUrl    缩略图
     * @param shareUrl    分享的链接
     * @param shareListener 分享的结果回调接口
     */
    public static void shareWeChat(Activity activity, String title, String description, String imageUrl,
                                   String shareUrl,String shareMedia, UMShareListener shareListener) {
        // Fixed platform WEIXIN_CIRCLE, the Moments timeline rather than a chat with a WeChat
        // friend.
        share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, title, description, imageUrl, shareUrl, shareMedia, shareListener);
    }


    /**
     * 分享
     *
     * @param activity    上下文
     * @param shareType   分享的类型
     * @param title       标题
     * @param description 描述
     * @param imageUrl    缩略图
     * @param shareUrl    分享的链接
     * @param shareListener 分享的结果回调接口
     */
    public static void share(Activity activity, SHARE_MEDIA shareType, String title, String description, String imageUrl,
                             String shareUrl, String shareMedia, UMShareListener shareListener) {

        // Assigned in the video and default branches; the image branch returns before it is
        // needed.
        ShareAction shareAction;
        // Video: the link becomes a UMVideo with title, description and a thumbnail loaded from
        // imageUrl using the application context.
        if ("video".equals(shareMedia)) {
            UMImage image = new UMImage(activity.getApplicationContext(), imageUrl);
            UMVideo video = new UMVideo(shareUrl);
            video.setTitle(title);
            video.setThumb(image);
            video.setDescription(description);
            shareAction = new ShareAction(activity).withMedia(video);
        }else if ("image".equals(shareMedia))
        {
            // Image media is not shared at all: the method returns without contacting the platform
            // or calling the listener, so callers get no result callback.
            return;
        }else {
            // Any other value, including null, shares a web page link with the image as its
            // thumbnail.
            UMImage image = new UMImage(activity.getApplicationContext(), imageUrl);
            UMWeb web = new UMWeb(shareUrl);
            web.setThumb(image);
            web.setDescription(description);
            // An empty or null title falls back to a fixed default title string.
            web.setTitle(TextUtils.isEmpty(title)? "艺方购": title);
            shareAction = new ShareAction(activity).withMedia(web);
        }
        // Platform and callback are applied after the media so both branches share one path;
        // share() starts the Umeng share flow, and results arrive on shareListener.
        shareAction.setPlatform(shareType).setCallback(shareListener).share();
    }

    /**
     * 分享的弹窗
     */
    public static class Builder {


        /**
         * Activity used both to inflate the layout and to create the popup.
         */
        private Activity context;
        private ShareData shareData;
        private UMShareListener shareListener;

        public Builder(Activity context) {
            this.context = context;
        }

        /**
         * 设置分享的监听
         *
         * @param shareListener 分享的监听
         * @return 建造者
         */
        public Builder setShareListener(UMShareListener shareListener) {
            this.shareListener = shareListener;
            return this;
        }

        /**
         * 设置分享的数据 json
         *
         * @param jsonShareData 分享的数据 json
         * @return 建造者
         */
        public Builder setShareData(String jsonShareData) {
            this.shareData = JSON.parseObject(jsonShareData, ShareData.class);
            return this;
        }

        /**
         * 设置分享的数据
         *
         * @param shareData 分享的数据
         * @return 建造者
         */
        public Builder setShareData(ShareData shareData) {
            this.shareData = shareData;
            return this;
        }

        /**
         * Fails fast with a NullPointerException when no share data has been set, so setShareData
         * must be called with a non-null value before either builder method.
         */
        private ShareData getShareData() {
            if (shareData == null)
                throw new NullPointerException("分享数据不能为null");
            return shareData;
        }

        /**
         * 构建分享的弹窗
         *
         * @return 分享的弹窗
         */
        public CustomPopWindow builder() {
            // Inflates share_layout without a parent; its SharePopWindow with id
            // share_layout_contain receives the data and listener before the popup exists.
            View view = LayoutInflater.from(context).inflate(R.layout.share_layout, null);
            SharePopWindow shareView = (SharePopWindow) view.findViewById(R.id.share_layout_contain);
            shareView.setShareData(getShareData());
            shareView.setUMShareListener(shareListener);
            // Full-screen popup wrapping the whole layout; it is created and returned here, and
            // nothing in this method shows it.
            final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                    .setView(view)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .create();
            // Must follow create(), because the share view needs the popup instance to dismiss it
            // after a tap.
            shareView.setPopupWindow(customPopWindow);
            // Cancel only dismisses the popup; the share listener is not notified.
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customPopWindow.dissmiss();
                }
            });
            return customPopWindow;
        }

        /**
         * 构建分享的弹窗
         *
         * @return 分享的弹窗
         */
        public CustomPopWindow builder(int role, String closureStatus, boolean isContinue) {
            // Same as builder() but appends role-based action entries through addAuction before
            // the popup is created; for example, role 2 adds just a delete entry.
            View view = LayoutInflater.from(context).inflate(R.layout.share_layout, null);
            SharePopWindow shareView = (SharePopWindow) view.findViewById(R.id.share_layout_contain);
            shareView.setShareData(getShareData());
            shareView.setUMShareListener(shareListener);
            shareView.addAuction(role,closureStatus,isContinue);
            final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                    .setView(view)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .create();
            shareView.setPopupWindow(customPopWindow);
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customPopWindow.dissmiss();
                }
            });
            return customPopWindow;
        }
    }

    /**
     * 分享的数据
     */
    public static class ShareData {

        private String title; //分享出去的标题
        private String description; // 描述
        private String imageUrl; //分享的缩略图
        private String shareUrl; //点击跳转的地址
        private String shareMedia; //分享的文件的类型（image、video）

        /**
         * The no-arg constructor and setters let fastjson fill this bean from the JSON given to
         * the String overloads.
         */
        public ShareData() {
        }

        public ShareData(String title, String description, String imageUrl, String shareUrl, String shareMedia) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
            this.shareUrl = shareUrl;
            this.shareMedia = shareMedia;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareMedia() {
            return shareMedia;
        }

        public void setShareMedia(String shareMedia) {
            this.shareMedia = shareMedia;
        }
    }
}
