/*
 * Shows the user's own posts as a multi-type list in which every type inflates
 * myposts_item_layout. Each bind first fills the shared part (title, nickname, date, like and
 * comment counts, avatar, content), then adds a photo grid for image items or a video thumbnail
 * and play button for video items. Avatar taps route by user type, a row tap opens the post detail
 * for a result, and the delete and like buttons are only registered as child clicks for the
 * adapter's listener to handle. A separate like() toggle updates the item's liked flag, count and
 * likes list in memory.
 */
package com.vellelio.juyiting.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.PostDetailActivity;
import com.vellelio.juyiting.adapter.viewHolder.CommunityBaseViewHolder;
import com.vellelio.juyiting.adapter.viewHolder.CommunityVideoViewHolder;
import com.vellelio.juyiting.adapter.viewHolder.PostsPhotoViewHolder;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.pojo.CommunityItemBean;
import com.vellelio.juyiting.mvp.postcart.ImageCardFile;
import com.vellelio.juyiting.widget.ExpandTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 我的动态adapter
 */
public class PostsItemAdapter extends BaseMultiItemQuickAdapter<CommunityItemBean, CommunityBaseViewHolder> {

    /**
     * The item type returned by CommunityItemBean.getItemType() picks both the view holder and the
     * extra bind step; type 0 gets only the shared part.
     */
    public static final int COMMUNITY_ITEM_TYPE = 0;//基本类型
    public static final int COMMUNITY_ITEM_IMAGE_TYPE = 1;//带图片类型
    public static final int COMMUNITY_ITEM_VIDEO_TYPE = 2; //带视频类型

    public CommunityAdapter.ICommunityView iCommunityView;

    public PostsItemAdapter(@Nullable List<CommunityItemBean> data) {
        super(data);
    }

    @Override
    protected CommunityBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Only the video type gets a CommunityVideoViewHolder; the base and image types both get a
        // PostsPhotoViewHolder, so the casts in convert match these choices.
        switch (viewType) {
            case COMMUNITY_ITEM_IMAGE_TYPE:
                return new PostsPhotoViewHolder(getItemView(R.layout.myposts_item_layout, parent));
            case COMMUNITY_ITEM_VIDEO_TYPE:
                return new CommunityVideoViewHolder(getItemView(R.layout.myposts_item_layout, parent));
            default:
                return new PostsPhotoViewHolder(getItemView(R.layout.myposts_item_layout, parent));
        }
    }

    @Override
    protected void convert(CommunityBaseViewHolder helper, CommunityItemBean item) {
        // The shared part is bound first for every type; the switch then adds type-specific
        // content, and any type other than 1 or 2 stops here.
        convertDefault(helper, item);
        switch (item.getItemType()) {
            case COMMUNITY_ITEM_IMAGE_TYPE:
                convertImageItem((PostsPhotoViewHolder) helper, item);
                break;
            case COMMUNITY_ITEM_VIDEO_TYPE:
                convertVideoItem((CommunityVideoViewHolder) helper, item);
                break;
        }
    }

    private void convertDefault(CommunityBaseViewHolder helper, final CommunityItemBean item) {
        //处理基础类型显示
        notifyBaseItemDataChange(helper, item, null);

        //显示内容
        ExpandTextView contentTv = helper.getView(R.id.posts_item_content);
        contentTv.setText(item.getContent());

        CircleImageView circleImageView = helper.getView(R.id.posts_head_iv);
        // The user's avatar URL is loaded as is, without going through Contain.getImageUrl.
        Glide.with(mContext).load(item.getUser().getAvatar()).into(circleImageView);
        circleImageView.setOnClickListener(view ->{
            // A user of type "appraiser" opens the professor page keyed by the user id; every
            // other type opens the user center.
            if (item.getUser().getType().equals("appraiser")){
                ARouter.getInstance().build("/visitor/professor").withString("professorId",item.getUser().getId()).navigation(mContext);
            } else {
                ARouter.getInstance()
                        .build("/visitor/userCenter")
                        .withString("user_id", item.getUser().getId())
                        .navigation(mContext);
            }
        });


        //删除切换到此页面
        helper.addOnClickListener(R.id.posts_item_delete);
        //点赞取消或者点赞切换到此页面
        helper.addOnClickListener(R.id.posts_item_like);

        // The position is read when the row is bound and sent with the post id; mContext must be
        // an Activity for the cast below, and the result comes back under request code 10001.
        int layoutPosition = helper.getLayoutPosition();
        helper.getView(R.id.posts_ll).setOnClickListener(view -> {
            Intent intent = new Intent(mContext, PostDetailActivity.class);
            intent.putExtra("DATA", item.getId());
            intent.putExtra("POSITION", layoutPosition);
            ((Activity) mContext).startActivityForResult(intent, 10001);
        });

    }

    /**
     * Flips the liked flag and moves the count by one each way, e.g. liked with 5 becomes unliked
     * with 4. On unlike it removes every entry whose nickname matches the current user's, ignoring
     * case; on like it puts the current user first. With no logged-in user, only the flag and
     * count change.
     */
    private void like(CommunityItemBean item) {
        boolean isLiked = !item.isLiked();
        item.setLiked(isLiked);
        item.setLikeCount(isLiked ? item.getLikeCount() + 1 : item.getLikeCount() - 1);
        APPUser user = LoginManager.getInstance().getUser();
        List<APPUser> likes = item.getLikes();
        if (!isLiked) {
            Iterator<APPUser> iterator = likes.iterator();
            while (iterator.hasNext()) {
                APPUser appUser = iterator.next();
                if (user != null && !TextUtils.isEmpty(appUser.getNickname())
                        && appUser.getNickname().equalsIgnoreCase(user.getNickname())) {
                    iterator.remove();
                }
            }
        } else {
            if (user != null) {
                item.getLikes().add(0, user);
            }
        }
    }

    private void notifyBaseItemDataChange(CommunityBaseViewHolder helper, CommunityItemBean item, APPUser user) {
        //基本类型数据绑定显示
        helper.getView(R.id.posts_item_title).setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
        // The date keeps the first 16 characters with "T" turned into a space, so
        // "2018-03-06T02:08:28.124Z" shows "2018-03-06 02:08"; createdAt must be at least 16
        // characters long.
        helper.setText(R.id.posts_item_title, item.getTitle())
                .setText(R.id.posts_item_nickname, item.getUser().getNickname())
                .setText(R.id.posts_item_date, item.getCreatedAt().substring(0, 16).replace("T"," "))
                .setText(R.id.posts_item_like, "喜欢(" + item.getLikeCount() + ")")
                .setText(R.id.posts_item_comment, "评论(" + item.getCommentCount() + ")")
                .setChecked(R.id.posts_item_like, item.isLiked())
                .setChecked(R.id.posts_item_comment, item.isCommented());
    }

    /**
     * Each photo URL is wrapped in an ImageCardFile with media type 1 so the multi-image view can
     * draw the list in order.
     */
    private void convertImageItem(PostsPhotoViewHolder helper, CommunityItemBean item) {
        List<ImageCardFile> list = new ArrayList<>();
        List<String> photos = item.getPhotos();
        for (String photo : photos) {
            ImageCardFile file = new ImageCardFile();
            file.setMediaType(1);
            file.setPath(photo);
            list.add(file);
        }
        helper.mMultiImageView.setList(list);
        // Tapping an image opens a read-only gallery of all the grid's paths at the tapped
        // position; both the result and cancel callbacks do nothing.
        helper.mMultiImageView.setOnItemClickListener((multi, view, position) -> {

            List<String> paths = multi.getPaths();

            if (paths != null) {
                Album.gallery(mContext)                                             // Gallery模式。
                        .widget(getConfig())                     // 设置Widget。
                        .requestCode(1001)                                      // 请求码。
                        .currentPosition(position)                           // 当前要显示Item。
                        .checkedList(multi.getPaths()) // 被选中的图片路径集合。
                        .navigationAlpha(0xff)                                  // 切换的时候导航栏的透明度。
                        .checkable(false)
                        .onResult((requestCode, resultList) -> {

                        })   //选中图片的回掉
                        .onCancel((requestCode, message) -> {


                        })  //取消的回掉
                        .start();
            }
        });
    }



    /**
     * Builds the light gallery style with a blank title and colors taken from the album color
     * resources.
     */
    private Widget getConfig() {
        return Widget.newLightBuilder(mContext)
                .title(" ")                               // 标题。
                .statusBarColor(ContextCompat.getColor(mContext, R.color.album_ColorPrimaryDark)) // 状态栏颜色。
                .toolBarColor(ContextCompat.getColor(mContext, R.color.album_ColorPrimary))  // Toolbar颜色。
                .navigationBarColor(ContextCompat.getColor(mContext, R.color.album_ColorPrimaryBlack)) // 虚拟导航栏颜色。
                .mediaItemCheckSelector(ContextCompat.getColor(mContext, R.color.album_WhiteGray), ContextCompat.getColor(mContext, R.color.album_ColorPrimary)) // 图片或者视频选择框的选择器。
                .bucketItemCheckSelector(ContextCompat.getColor(mContext, R.color.album_WhiteGray), ContextCompat.getColor(mContext, R.color.album_ColorPrimary)) // 切换相册时，相册选择的选择器。
                .buttonStyle(Widget.ButtonStyle.newDarkBuilder(mContext).setButtonSelector(ContextCompat.getColor(mContext, R.color.album_ColorPrimary), ContextCompat.getColor(mContext, R.color.album_ColorPrimaryDark)) // 按钮文本颜色的选择器，第一个参数为Enable时的颜色，第二个为Disable时的颜色。
                        .build()).build();
    }

    private void convertVideoItem(CommunityVideoViewHolder helper, CommunityItemBean item) {
        if (!TextUtils.isEmpty(item.getVideo())) {
            // The thumbnail is loaded from the video URL with a fixed query suffix, in RGB_565,
            // which uses 2 bytes per pixel instead of 4, and without reading or writing Picasso's
            // memory cache.
            Picasso.with(mContext).load(item.getVideo() + "?vframe/jpg/offset/2").config(Bitmap.Config.RGB_565).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(helper.mMultiImageView);
        }
        // The play button is wired even when the video URL is empty and passes the URL and title
        // to the video player route.
        helper.getView(R.id.community_item_play_img).setOnClickListener(view ->
                ARouter.getInstance()
                        .build("/visitor/videoPlay")
                        .withString("DATA", item.getVideo())
                        .withString("video_title", item.getTitle())
                        .navigation(mContext));
    }
}
