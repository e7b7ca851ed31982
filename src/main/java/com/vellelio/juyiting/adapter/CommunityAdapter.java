/*
 * Binds community posts to recycler rows. onCreateDefViewHolder picks a photo or video holder by
 * item type, and every type inflates the same row layout. convert first fills the parts every post
 * shares through convertDefault, then loads the type's own media. Like and comment taps go to
 * iCommunityView, and a like is applied to the item and redrawn only when onLike returns true. The
 * like strip is built as HTML with one img tag per liker, parsed into ImageSpans, and each span is
 * paired by index with a user from the item's likes list, so tapping an avatar opens that user's
 * page.
 */
package com.vellelio.juyiting.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.viewHolder.CommunityBaseViewHolder;
import com.vellelio.juyiting.adapter.viewHolder.CommunityPhotoViewHolder;
import com.vellelio.juyiting.adapter.viewHolder.CommunityVideoViewHolder;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.pojo.CommunityItemBean;
import com.vellelio.juyiting.mvp.postcart.ImageCardFile;
import com.vellelio.juyiting.utils.APPTimeUtils;
import com.vellelio.juyiting.utils.HtmlHttpImageGetter;
import com.vellelio.juyiting.widget.ExpandTextView;
import com.vellelio.juyiting.widget.MultitypeImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holders are built and cast by the same item type, so convertImageItem and convertVideoItem
 * always receive the holder class they expect.
 */
public class CommunityAdapter extends BaseMultiItemQuickAdapter<CommunityItemBean, CommunityBaseViewHolder> {
    /**
     * No case in convert handles this value, so a plain item gets only the shared parts;
     * onCreateDefViewHolder also gives it a photo holder.
     */
    public static final int COMMUNITY_ITEM_TYPE = 0;
    public static final int COMMUNITY_ITEM_IMAGE_TYPE = 1;
    public static final int COMMUNITY_ITEM_VIDEO_TYPE = 2;
    /**
     * Set through setiCommunityView. Both click listeners check it for null, so while it is unset,
     * like and comment taps do nothing.
     */
    public CommunityAdapter.ICommunityView iCommunityView;
    private  AllCommentClickInterface clickInterface;

    public CommunityAdapter(List<CommunityItemBean> data) {
        super(data);
    }

    public void setiCommunityView(ICommunityView communityView) {
        this.iCommunityView = communityView;
    }

    @Override
    protected CommunityBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Only the holder class differs between the branches. Any type other than 2 gets a
        // CommunityPhotoViewHolder, including type 0.
        switch (viewType) {
            case COMMUNITY_ITEM_IMAGE_TYPE:
                return new CommunityPhotoViewHolder(getItemView(R.layout.coummunity_item_layout, parent));
            case COMMUNITY_ITEM_VIDEO_TYPE:
                return new CommunityVideoViewHolder(getItemView(R.layout.coummunity_item_layout, parent));
        }
        return new CommunityPhotoViewHolder(getItemView(R.layout.coummunity_item_layout, parent));
    }

    @Override
    protected void convert(CommunityBaseViewHolder helper, CommunityItemBean item) {
        // The shared parts are bound for every type before the switch, so the media methods only
        // add to a row that is already filled.
        convertDefault(helper, item);
        switch (item.getItemType()) {
            case COMMUNITY_ITEM_IMAGE_TYPE:
                convertImageItem((CommunityPhotoViewHolder) helper, item);
                break;
            case COMMUNITY_ITEM_VIDEO_TYPE:
                convertVideoItem((CommunityVideoViewHolder) helper, item);
                break;
        }
    }


    private void convertDefault(CommunityBaseViewHolder helper, CommunityItemBean item) {
        // Binds the item as it stands; the user argument is passed through to
        // notifyLikeContainDataChange and is null on a normal bind.
        notifyBaseItemDataChange(helper, item, null);
        // A new listener is set on each bind and captures this bind's item and holder. When onLike
        // returns true, like() toggles the item and the shared parts are rebound. For example, an
        // unliked post with 5 likes becomes liked with 6, and the current user is first in the
        // likes list.
        helper.getView(R.id.community_item_like).setOnClickListener(v -> {
            if (iCommunityView != null) {
                APPUser user = LoginManager.getInstance().getUser();
                boolean like = iCommunityView.onLike((CheckBox) v, item);
                if (like) {
                    like(item);
                    this.notifyBaseItemDataChange(helper, item, user);
                }
            }
        });
        // The position is read when the row is bound, so onComment gets that position even if the
        // row has moved by the time it is tapped.
        int layoutPosition = helper.getLayoutPosition();
        helper.getView(R.id.community_item_comment).setOnClickListener(v -> {
            if (iCommunityView != null) {
                iCommunityView.onComment((CheckBox) v, item, layoutPosition);
                community(item);
            }
        });


        TextView communityItemLink = helper.getView(R.id.community_item_link);
        TextView communityItemTitle = helper.getView(R.id.community_item_title);
        ExpandTextView CommunityItemContent=(ExpandTextView)helper.getView(R.id.community_item_content)  ;
        CommunityItemContent.setText(item.getContent());
        // These two lines run after notifyBaseItemDataChange has set the title's visibility, so
        // they override it. A post with shareInfo shows the link and hides the title; any other
        // post shows the title even when it is empty.
        communityItemLink.setVisibility(item.getShareInfo() != null ? View.VISIBLE : View.GONE);
        communityItemTitle.setVisibility(item.getShareInfo() != null ? View.GONE : View.VISIBLE);
        ImageView imageView = helper.getView(R.id.community_item_head);
        // The avatar is requested at 48dp by 48dp, center-cropped, with the default image as a
        // placeholder.
        if (item.getUser() != null) {
            Glide.with(mContext).load(item.getUser().getAvatar()).apply(new RequestOptions()
                    .placeholder(R.drawable.ic_community_default)
                    .override(SizeUtils.dp2px(48), SizeUtils.dp2px(48))
                    .centerCrop()).into(imageView);
        } else {
            // Clearing cancels any pending Glide load on this recycled view, so a request from an
            // earlier post cannot finish later and overwrite the default image.
            Glide.with(mContext).clear(imageView);
            imageView.setImageResource(R.drawable.ic_community_default);
        }
        // Taps on these child views are reported through the base adapter's item-child click
        // handling rather than handled here.
        helper.addOnClickListener(R.id.community_item_head);
        helper.addOnClickListener(R.id.tv_share);
        helper.addOnClickListener(R.id.tv_more);
        helper.addOnClickListener(R.id.community_item_link);
        // Every path leaves exactly one of tv_share and tv_more visible. tv_more appears only for
        // a logged-in user who is a post admin or whose id equals the author's id.
        if (LoginManager.getInstance().isLogin()){
            //管理员/自己
            APPUser user = LoginManager.getInstance().getUser();
            CommunityItemBean.UserBean userBean=  item.getUser();
            if (user==null || userBean==null){
                //先显示分享
                helper.getView(R.id.tv_share).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_more).setVisibility(View.GONE);
            }else {
                if (user.isPostAdmin() || user.getId().equals(userBean.getId())){
                    //分享隐藏
                    helper.getView(R.id.tv_share).setVisibility(View.GONE);
                    helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);
                }else{
                    //先显示分享
                    helper.getView(R.id.tv_share).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_more).setVisibility(View.GONE);
                }
            }
        }else{
            //先显示分享
            helper.getView(R.id.tv_share).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_more).setVisibility(View.GONE);
        }
    }

    /**
     * The like flag is flipped first, and the count follows the new state. For example, a liked
     * post with 3 likes becomes unliked with 2. getLikes() is expected to return a non-null list
     * that can be changed.
     */
    private void like(CommunityItemBean item) {
        item.setLiked(!item.isLiked());
        item.setLikeCount(item.isLiked() ? item.getLikeCount() + 1 : item.getLikeCount() - 1);
        APPUser currentUser = LoginManager.getInstance().getUser();
        List<APPUser> likes = item.getLikes();
        // On unlike, entries are removed by a case-insensitive nickname match rather than by id,
        // so every entry with the current user's nickname is removed. Entries with an empty
        // nickname are kept.
        if (!item.isLiked()) {
            Iterator<APPUser> iterator = likes.iterator();
            while (iterator.hasNext()) {
                APPUser next = iterator.next();
                if ((currentUser != null && !TextUtils.isEmpty(next.getNickname()) && next.getNickname().equalsIgnoreCase(currentUser.getNickname())))
                    iterator.remove();
            }
        } else {
            // On like, the user is inserted at index 0, so their avatar appears first in the like
            // strip.
            if (currentUser != null)
                item.getLikes().add(0, currentUser);
        }
    }

    private void community(CommunityItemBean item) {

    }

    /**
     * Rebinds every field that changes with item state: labels, reply previews, badges and the
     * like strip. The like click listener calls it again after a toggle.
     */
    private void notifyBaseItemDataChange(CommunityBaseViewHolder helper, CommunityItemBean item, APPUser currentUser) {
        helper.getView(R.id.community_item_title).setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
        // With no author, the name falls back to 佚名. The time is a span measured back from now
        // with 前 appended. The labels embed the counts, for example 点赞(6), and the two checkboxes
        // mirror the liked and commented flags.
        helper.setText(R.id.community_item_title, item.getTitle())
                .setText(R.id.community_item_name, item.getUser() != null ? item.getUser().getNickname() : "佚名")
                .setText(R.id.community_item_time, APPTimeUtils.getFitTimeSpanByNow(APPTimeUtils.getPostDate(item.getCreatedAt()), 4) + "前")
                .setText(R.id.community_item_like, "点赞(" + item.getLikeCount() + ")")
                .setText(R.id.community_item_comment, "评论(" + item.getCommentCount() + ")")
                .setChecked(R.id.community_item_like, item.isLiked())
                .setChecked(R.id.community_item_comment, item.isCommented());
        //评论列表
        LinearLayout ll_reply = helper.getView(R.id.ll_reply);
        // Rows are recycled, so the previous post's reply views are removed before new ones are
        // added; otherwise replies would pile up.
        ll_reply.removeAllViews();
        if (item.getCommentArr()!=null && item.getCommentArr().size()>0){
            int layoutPosition = helper.getLayoutPosition();
            // At most three replies are shown. With 7 comments, three reply rows are added plus
            // the view-all row; exactly 3 also gets the view-all row, and 2 gets two rows with
            // none.
            int len=item.getCommentArr().size()>3 ? 3 : item.getCommentArr().size();
            for (int i = 0; i <len; i++) {
                View rootView = View.inflate(mContext, R.layout.item_community_reply, null);
                TextView tv_content = rootView.findViewById(R.id.tv_content);
                // When a comment is a reply to another user, it is drawn as "name回复name: content"
                // with both names in color_replay. Otherwise it is drawn as "name:content".
                if (item.getCommentArr().get(i)!=null && item.getCommentArr().get(i).getBelongTo()!=null &&item.getCommentArr().get(i).getBelongTo().getUser()!=null){
                    SpanUtils spanUtils=new SpanUtils();
                    spanUtils.append(item.getCommentArr().get(i).getNickname()).setForegroundColor(mContext.getResources().getColor(R.color.color_replay))
                            .append("回复") .setForegroundColor(mContext.getResources().getColor(R.color.text_color))
                            .append(item.getCommentArr().get(i).getBelongTo().getUser().getNickname()).setForegroundColor(mContext.getResources().getColor(R.color.color_replay))
                            .append(": "+item.getCommentArr().get(i).getContent()).setForegroundColor(mContext.getResources().getColor(R.color.text_color));
                    tv_content.setText(spanUtils.create());
                }else{
                    SpanUtils spanUtils=new SpanUtils();
                    spanUtils.append(item.getCommentArr().get(i).getNickname()+":").setForegroundColor(mContext.getResources().getColor(R.color.color_replay))
                            .append(item.getCommentArr().get(i).getContent()).setForegroundColor(mContext.getResources().getColor(R.color.text_color));
                    tv_content.setText(spanUtils.create());
                }
                ll_reply.addView(rootView);
            }
            if (len==3){
                //查看全部评论
                View rootView = View.inflate(mContext, R.layout.item_community_reply, null);
                TextView tv_content = rootView.findViewById(R.id.tv_content);
                tv_content.setText("查看全部评论 >");
                ll_reply.addView(rootView);
                tv_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the post id and the position read at bind time, not the position
                        // when tapped.
                        clickInterface.tvCommentClickCallBack(item.getId(),layoutPosition);
                    }
                });
            }
        }
        TextView tv_to_top = helper.getView(R.id.tv_to_top);
        TextView tv_admin = helper.getView(R.id.tv_admin);
        TextView tv_admin_only = helper.getView(R.id.tv_admin_only);
        // The pinned badge follows isTop. For an admin author, tv_admin shows when the post is
        // pinned and tv_admin_only when it is not. For any other author both are hidden, so at
        // most one of the two is ever visible.
        tv_to_top.setVisibility(item.isIsTop()?View.VISIBLE:View.GONE);
        if (item.getUser() != null && item.getUser().isIsPostAdmin()){
            if (item.isIsTop()){
                tv_admin.setVisibility(View.VISIBLE);
                tv_admin_only.setVisibility(View.GONE);
            }else{
                tv_admin.setVisibility(View.GONE);
                tv_admin_only.setVisibility(View.VISIBLE);
            }
        }else{
            tv_admin.setVisibility(View.GONE);
            tv_admin_only.setVisibility(View.GONE);
        }
        notifyLikeContainDataChange(helper, item, currentUser);
    }

    /**
     * When likes is null, the HTML is empty and the strip shows no avatars. Each liker adds one
     * img tag, and the image getter bound to the TextView supplies the drawable for each src.
     */
    void notifyLikeContainDataChange(CommunityBaseViewHolder helper, CommunityItemBean item, APPUser currentUser) {
        StringBuilder likesHtml = null;
        if (item.getLikes() != null) {
            likesHtml = new StringBuilder();
            List<APPUser> likes = item.getLikes();
            for (APPUser likeList : item.getLikes()) {
                likesHtml.append(getImageHtml(likeList.getAvatar()));
            }
        }
        String html = likesHtml != null ? likesHtml.toString() : "";

        TextView likeTextView = helper.getView(R.id.community_item_like_text);
        // API 24 and later use the overload that takes flags, with legacy mode; older versions use
        // the three-argument overload. The tag handler does nothing, because it exists only to fit
        // those signatures.
        Spanned text = (Build.VERSION.SDK_INT >= 24)
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new HtmlHttpImageGetter(likeTextView), (opening, tag, output, xmlReader) -> {
        }) : Html.fromHtml(html, new HtmlHttpImageGetter(likeTextView), (opening, tag, output, xmlReader) -> {
        });

        likeTextView.setText(getClickableHtml(text, item.getLikes()));
        // Without LinkMovementMethod, the ClickableSpans added by getClickableHtml would not
        // receive taps.
        likeTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * One img element per call means that, after parsing, the number of ImageSpans matches the
     * number of likers, which getClickableHtml depends on.
     */
    private String getImageHtml(String url) {
        return "&nbsp&nbsp<img src=\"" + url + "\" />";
    }


    /**
     * The ClickableSpan takes the image span's exact start, end and flags, so the same characters
     * both draw the avatar and react to taps.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                  final ImageSpan urlSpan, APPUser url) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);

        ClickableSpan clickableSpan = new ImageSpanClick(url, mContext);

        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * Holds the liker and a Context. A logged-out tap goes to login and stops there. A user with
     * userType 1 opens the professor page using getAppreiser(); any other user opens the user
     * center by id.
     */
    static class ImageSpanClick extends ClickableSpan {

        private APPUser appUser;
        private Context context;

        public ImageSpanClick(APPUser appUser, Context context) {
            this.appUser = appUser;
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            if (!LoginManager.getInstance().isLogin()) {
                LoginManager.getInstance().toLogin(context);
                return;
            }
            if (appUser.getUserType() == 1) {
                ARouter.getInstance().build("/visitor/professor").withString("professorId", appUser.getAppreiser()).navigation(context);
            } else {
                ARouter.getInstance().build("/visitor/userCenter").withString("user_id", appUser.getId()).navigation(context);
            }
        }
    }

    /**
     * The i-th ImageSpan from getSpans is paired with the i-th user in the list, so this relies on
     * the spans coming back in the order their img tags were written.
     */
    private CharSequence getClickableHtml(Spanned html, List<APPUser> url) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(html);
        Object[] spans = spannableStringBuilder.getSpans(0, html.length(), ImageSpan.class);
        for (int i = 0; i < spans.length; i++) {
            ImageSpan span = (ImageSpan) spans[i];
            setLinkClickable(spannableStringBuilder, span, url.get(i));
        }
        return spannableStringBuilder;
    }

    /**
     * Each photo URL is wrapped as an ImageCardFile with media type 1. A post without photos
     * passes an empty list, so a recycled view shows none of the previous post's images.
     */
    private void convertImageItem(CommunityPhotoViewHolder helper, CommunityItemBean item) {
        List<ImageCardFile> images = new ArrayList<>();
        if (item.getPhotos() != null && item.getPhotos().size() > 0) {
            for (String photo : item.getPhotos()) {
                ImageCardFile imageCardFile = new ImageCardFile();
                imageCardFile.setMediaType(1);
                imageCardFile.setPath(photo);
                images.add(imageCardFile);
            }
        }
        helper.mMultiImageView.setList(images, false);
        // A tap opens the Album gallery at the tapped index over the view's paths. With
        // checkable(false), the gallery only previews the images and selection is off.
        helper.mMultiImageView.setOnItemClickListener((MultitypeImageView view, View imageView, int position) -> {
            if (view.getPaths() != null) {
                Album.gallery(mContext)
                        .widget(getConfig()
                        ).requestCode(1001)
                        .currentPosition(position)
                        .checkedList(view.getPaths())
                        .navigationAlpha(255)
                        .checkable(false)
                        .onResult((requestCode, result) -> {

                        })
                        .onCancel((requestCode, result) -> {
                        }).start();
            }
        });
    }

    /**
     * Builds a light Album widget themed from the album colour resources, with a title of a single
     * space.
     */
    private Widget getConfig() {
        int statusBarColor = ContextCompat.getColor(mContext, R.color.album_ColorPrimaryDark);
        int toolBarColor = ContextCompat.getColor(mContext, R.color.album_ColorPrimary);
        return Widget.newLightBuilder(mContext)
                .title( " ")
                .statusBarColor(statusBarColor)
                .toolBarColor(toolBarColor)
                .navigationBarColor(ContextCompat.getColor(mContext, R.color.album_ColorPrimaryBlack))
                .mediaItemCheckSelector(ContextCompat.getColor(mContext, R.color.album_WhiteGray), ContextCompat.getColor(mContext, R.color.album_ColorPrimary))
                .bucketItemCheckSelector(ContextCompat.getColor(mContext, R.color.album_WhiteGray), ContextCompat.getColor(mContext, R.color.album_ColorPrimary))
                .buttonStyle(Widget.ButtonStyle.newDarkBuilder(mContext)
                        .setButtonSelector(ContextCompat.getColor(mContext, R.color.album_ColorPrimary), ContextCompat.getColor(mContext, R.color.album_ColorPrimaryDark)).build())
                .build();
    }



    private void convertVideoItem(CommunityVideoViewHolder helper, CommunityItemBean item) {
        // The cover is loaded by adding a vframe query to the video URL; an empty URL clears the
        // cover. RGB_565 uses 2 bytes per pixel instead of 4, and the memory cache is neither
        // read nor written.
        if(!TextUtils.isEmpty(item.getVideo()))
            Picasso.with(mContext).load( item.getVideo()+"?vframe/jpg/offset/2").config(Bitmap.Config.RGB_565).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(helper.mMultiImageView);
        else
            Picasso.with(mContext).load((String) null).into(helper.mMultiImageView);
        // The play button routes to the video player, passing the video URL as DATA and the post
        // title as video_title.
        helper.getView(R.id.community_item_play_img).setOnClickListener(view -> ARouter.getInstance().build("/visitor/videoPlay").withString("DATA", item.getVideo()).withString("video_title", item.getTitle()).navigation(mContext));

    }

    /**
     * Combines both callbacks so that one listener set through setiCommunityView handles likes and
     * comments. onLike's return value decides whether the adapter applies the like locally.
     */
    public interface ICommunityView extends onLikeClick, onCommentClick {

    }

    public interface onLikeClick {
        boolean onLike(CheckBox checkBox, CommunityItemBean itemBean);
    }

    public interface onCommentClick {
        void onComment(CheckBox checkBox, CommunityItemBean itemBean, int postion);
    }

    /**
     * Called from the view-all row with the post id and the row's position at bind time; the
     * listener is set through setCallBack.
     */
    public interface AllCommentClickInterface {
        void  tvCommentClickCallBack(String postId, int postion);

    }

    public void setCallBack(AllCommentClickInterface callBack) {
        this.clickInterface = callBack;
    }
}
