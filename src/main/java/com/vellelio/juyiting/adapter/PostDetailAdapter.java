/*
 * Renders a post's detail screen as one list of mixed rows. Each PostDetailBean reports one of
 * four item types, and convert sends it to a binder for a comment, the author header, the title
 * and body, or the like row. The logged-in user is read once at construction and decides which
 * action buttons each comment shows. The externally set isLike flag picks the like icon. Action
 * views are registered as child clicks, so the screen hosting the adapter handles taps through the
 * base adapter's child click listener.
 */
package com.vellelio.juyiting.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.PostDetailBean;
import com.vellelio.juyiting.utils.APPTimeUtils;
import com.vellelio.juyiting.view.CircleImageTransformation;

import java.util.List;

/**
 * 帖子详情联合adapter
 */

public class PostDetailAdapter extends BaseMultiItemQuickAdapter<PostDetailBean,BaseViewHolder> {
  /**
   * Each constant is paired with a layout in the constructor, and getItemType on a bean must
   * return one of these values for that row to be bound.
   */
  public static final int DEFAULT_ITEM=0;//默认item也就是评论item
  public static final int USER_ITEM=1;//用户信息item
  public static final int DETAIL_ITEM=2;//帖子详情item
  public static final int LIKE_ITEM=3;//点赞列表item

    /**
     * The user is captured only at construction, so a later login or logout is not reflected until
     * a new adapter is created.
     */
    private final APPUser user;
    private Drawable moreDrawable;
    private Drawable deleteDrawable;

    /**
     * isLike is read only when the like row is bound, so after setLike the like row has to be
     * rebound before the icon changes.
     */
    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    private boolean isLike = false;
    /**
     * Every item type is registered with its layout before any row is bound, and the untyped list
     * is handed to the base class as the data.
     */
    public PostDetailAdapter(List data) {
        super(data);
        addItemType(DEFAULT_ITEM, R.layout.post_comment_item);
        addItemType(USER_ITEM, R.layout.post_user_item);
        addItemType(DETAIL_ITEM, R.layout.post_detail_item);
        addItemType(LIKE_ITEM, R.layout.post_like_item);
        user = LoginManager.getInstance().getUser();
    }

    @Override
    protected void convert(BaseViewHolder helper, PostDetailBean item) {
        // Types that are not among the four constants fall to default and bind nothing.
        final int itemType = item.getItemType();
        switch (itemType) {
            case DEFAULT_ITEM:
                convertComment(helper, item);
                break;
            case USER_ITEM:
                convertUser(helper, item);
                break;
            case DETAIL_ITEM:
                convertDetail(helper, item);
                break;

            case LIKE_ITEM:
                convertLike(helper, item);
                break;

            default:
                break;
        }
    }

    public void setMoreDrawable(Drawable moreDrawable) {
        this.moreDrawable = moreDrawable;
    }

    public void setDeleteDrawable(Drawable deleteDrawable) {
        this.deleteDrawable = deleteDrawable;
    }

    private void convertComment(BaseViewHolder helper, final PostDetailBean item) {

        TextView tvMore = helper.getView(R.id.tv_more);
        TextView tvDelete = helper.getView(R.id.tv_delete);
        TextView tvComment = helper.getView(R.id.tv_comment);
        TextView tvComment2 = helper.getView(R.id.tv_comment2);

        helper.setText(R.id.comment,item.getContent());
        helper.setText(R.id.user_nike,item.getNickname());
        // The elapsed time since creation is formatted by APPTimeUtils and followed by "前".
        helper.setText(R.id.tv_time,APPTimeUtils.getFitTimeSpanByNow(APPTimeUtils.getPostDate(item.getCreatedAt()),4)+"前");
        Glide.with(mContext).load(Contain.getImageUrl(mContext,item.getAvatarKey())).into((ImageView)helper.getView(R.id.user_head_top));

        helper.getView(R.id.user_head_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar taps are routed by author type. A type of "user" or "shop" opens the user
                // center with the user id, and any other type opens the professor page with the
                // appraiser id.
                if (item.getType().equals("user")||item.getType().equals("shop")){
                    ARouter.getInstance().build("/visitor/userCenter").withString("user_id", item.getUserX()).navigation(mContext);
                }else{
                    ARouter.getInstance().build("/visitor/professor").withString("professorId", item.getAppreiser()).navigation(mContext);
                }

            }
        });
        List<PostDetailBean.CommentsBean> comments=item.getComments();
        RecyclerView itemCommnetContain = helper.getView(R.id.item_commnet_contain);
        LinearLayout commentList_ll=helper.getView(R.id.commentList_ll);
        // A new reply adapter and layout manager are created on every bind, and the row's layout
        // position is passed along. With null or empty replies the whole reply container is
        // hidden.
        if (comments!=null&&!comments.isEmpty()){
            commentList_ll.setVisibility(View.VISIBLE);
            CommentReplayAdapter commentReplayAdapter = new CommentReplayAdapter(comments, helper.getLayoutPosition());
            itemCommnetContain.setLayoutManager(new LinearLayoutManager(mContext));
            itemCommnetContain.setAdapter(commentReplayAdapter);
        }else{
            commentList_ll.setVisibility(View.GONE);
        }

        // All four action views are hidden first, so a recycled row never keeps a previous
        // comment's buttons before one set is turned back on.
        tvMore.setVisibility(View.GONE);
        tvDelete.setVisibility(View.GONE);
        tvComment2.setVisibility(View.GONE);
        tvComment.setVisibility(View.GONE);

        // The comment's author sees delete and comment, a post admin sees more and comment on
        // other users' comments, and everyone else, including logged-out users, sees only
        // tv_comment2. Ownership is checked before admin rights, so an admin sees delete on their
        // own comments.
        if (user!=null){
            if (item.getUserX().equals(user.getId())){
                tvDelete.setVisibility(View.VISIBLE);
                tvComment.setVisibility(View.VISIBLE);
            }else if (user.isPostAdmin()){
                tvMore.setVisibility(View.VISIBLE);
                tvComment.setVisibility(View.VISIBLE);
            } else{
                tvComment2.setVisibility(View.VISIBLE);
            }
        }else{
            tvComment2.setVisibility(View.VISIBLE);
        }

        // These ids are registered as child clicks, and the host tells the four actions apart by
        // view id in its child click listener.
        helper.addOnClickListener(R.id.tv_more);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_comment);
        helper.addOnClickListener(R.id.tv_comment2);
    }

    @Nullable
    @Override
    public View getViewByPosition(int position, int viewId) {
        return super.getViewByPosition(position, viewId);
    }

    private void convertUser(BaseViewHolder helper, PostDetailBean item) {
        // Without a user object the name, time and avatar are left as the layout or a previous
        // binding set them, but the avatar click is still registered.
        if (item.getUser()!=null) {
            helper.setText(R.id.user_nike, item.getUser().getNickname());
            // An empty creation time skips the time text instead of trying to parse it.
            if (!TextUtils.isEmpty(item.getCreateTime())){
                helper.setText(R.id.item_create,APPTimeUtils.getFitTimeSpanByNow(APPTimeUtils.getPostDate(item.getCreateTime()),4)+"前");
            }
            // Picasso loads the avatar resized to 48dp square and cropped to a circle.
            Picasso.with(mContext).load(item.getUser().getAvatar())
                    .transform(new CircleImageTransformation())
                    .resize(SizeUtils.dp2px(48), SizeUtils.dp2px(48))
                    .into((ImageView) helper.getView(R.id.user_head));
        }

        helper.addOnClickListener(R.id.user_head);
    }

    private void convertDetail(BaseViewHolder helper, PostDetailBean item) {
        helper.setText(R.id.item_title, item.getTitle())
                .setText(R.id.item_content, item.getDetail());
    }

    private void convertLike(BaseViewHolder helper, PostDetailBean item) {
        // With at least one like, a horizontal nested list of likers is built and the icon follows
        // isLike.
        if (item.getLikes()!=null&&!item.getLikes().isEmpty()){
            RecyclerView recyclerView=helper.getView(R.id.community_like_rl);
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(APP.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            PostsLikeItemAdapter postsLikeItemAdapter = new PostsLikeItemAdapter(item.getLikes());
            recyclerView.setAdapter(postsLikeItemAdapter);
            // The count is the list size, so 3 likes gives "3人觉得很赞".
            helper.setText(R.id.post_like_num, item.getLikes().size() + "人觉得很赞");
            helper.getView(R.id.posts_detail_like).
                    setBackgroundResource(!isLike ? R.mipmap.post_like_normal : R.mipmap.post_like_highlight);
        }else{
            helper.setText(R.id.post_like_num,"0人觉得很赞");
            helper.getView(R.id.posts_detail_like).
                    setBackgroundResource( R.mipmap.post_like_normal);
            RecyclerView recyclerView=helper.getView(R.id.community_like_rl);
            recyclerView.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.post_like_ll);
    }

    private String getImageHtml(String url) {
        StringBuffer sbf = new StringBuffer();
        sbf.append("&nbsp");
        sbf.append("&nbsp");
        sbf.append("<img src=\"").append(url).append("\" />");
        return sbf.toString();
    }

    private CharSequence getClickableHtml(Spanned detail, List<APPUser> data) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(detail);
        ImageSpan[] spans = spannableStringBuilder.getSpans(0, detail.length(), ImageSpan.class);
        for (int i = 0; i < spans.length; i++) {
            setLinkClickable(spannableStringBuilder, spans[i], data.get(i));
        }
        return spannableStringBuilder;
    }

    private void setLinkClickable(
            final SpannableStringBuilder clickableHtmlBuilder,
            final ImageSpan span, APPUser user) {
        int start = clickableHtmlBuilder.getSpanStart(span);
        int end = clickableHtmlBuilder.getSpanEnd(span);
        int flags = clickableHtmlBuilder.getSpanFlags(span);
        clickableHtmlBuilder.setSpan(new CommunityAdapter.ImageSpanClick(user,mContext), start,end, flags);
    }
}
