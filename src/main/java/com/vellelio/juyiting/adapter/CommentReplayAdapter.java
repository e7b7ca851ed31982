/*
 * Shows the replies under one comment of a post. The list is collapsed to two rows until
 * setShow(true). Each row shows the nickname, a relative time, the avatar and the content, with a
 * reply-to span when the reply names a target user. Taps on the avatar or the target name route to
 * the professor page for users of type appraiser, and to the user center for everyone else. The
 * reply icon posts the bean itself on EventBus, and the more icon opens CommentMorePopupwindow,
 * whose delete callback posts a COMMENT_REFRESH event. Three network actions (stop account, stop
 * comment, delete comment) change mData on success. These actions take an index into mData.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.AdminOperation;
import com.vellelio.juyiting.bean.CommentUser;
import com.vellelio.juyiting.bean.PostDetailBean;
import com.vellelio.juyiting.bean.PostsOrCommentReport;
import com.vellelio.juyiting.bean.ReportBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.utils.APPTimeUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.widget.TopicTextView;
import com.vellelio.juyiting.widget.popwindow.CommentMorePopupwindow;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentReplayAdapter extends BaseQuickAdapter<PostDetailBean.CommentsBean, BaseViewHolder> {
    /**
     * False means collapsed; only setShow changes it, and that also forces a full rebind.
     */
    private boolean isShow;
    /**
     * Index of the parent comment. It is written into every reply bean so that the popup's delete
     * event can name the parent.
     */
    private int position = 0;
    private final APPUser user;
    private final CommunityAPI mCommunityAPI;
    /**
     * Set only by the three-argument constructor. With the other constructor, reports are built
     * with a null post id.
     */
    private String postId;

    public CommentReplayAdapter(@Nullable List<PostDetailBean.CommentsBean> data, int position) {
        super(R.layout.item_replay_comment, data);
        this.position = position;
        user = LoginManager.getInstance().getUser();
        mCommunityAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);
    }

    public CommentReplayAdapter(@Nullable List<PostDetailBean.CommentsBean> data, int position,String postId) {
        super(R.layout.item_replay_comment, data);
        this.position = position;
        this.postId = postId;
        user = LoginManager.getInstance().getUser();
        mCommunityAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);
    }

    // Collapsed lists show at most two replies
    @Override
    public int getItemCount() {
        // For example, five replies give 2 rows while collapsed and 5 once expanded, and a list of
        // two replies shows 2 either way.
        if (mData == null)
            return 0;
        if (!isShow && mData.size() > 2)
            return 2;
        return mData.size();
    }

    public void setShow(boolean show) {
        isShow = show;
        // A full notify is needed because the item count itself changes between 2 and the list
        // size.
        notifyDataSetChanged();
    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PostDetailBean.CommentsBean item) {

        helper.setText(R.id.user_nike, item.getNickname());
        // The check compares against the full list size. In a collapsed list of more than two
        // replies, neither shown row is the last element, so both keep their divider.
        helper.getView(R.id.view_line).setVisibility(helper.getAdapterPosition() == mData.size() - 1 ? View.GONE : View.VISIBLE);
        Date date = APPTimeUtils.getPostDate(item.getCreatedAt());
        String timeSpanByNow = APPTimeUtils.getFitTimeSpanByNow(date, 4);
        // An empty time span falls back to a fixed label; otherwise a suffix is appended to the
        // span.
        helper.setText(R.id.tv_time, !TextUtils.isEmpty(timeSpanByNow) ? timeSpanByNow + "前" : "刚刚");
        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getAvatarKey()), (ImageView) helper.getView(R.id.user_head_top));

        TopicTextView comment = helper.getView(R.id.comment);
        ImageView ivMore = helper.getView(R.id.iv_more);
        ImageView ivComment = helper.getView(R.id.iv_comment);
        // This mutates the bean, so the parent index travels with the item into the EventBus post
        // and the popup.
        item.setPosition(position);
        PostDetailBean.ToBean to = item.getTo();
        // Without a target user the content is shown plain, and no click listener is set on it in
        // this branch.
        if (to == null || to.getUser() == null) {
            comment.setText(item.getContent());
        } else {
            comment.setSpanText("回复", to.getUser().getNickname(), "：" + item.getContent());
            comment.setOnClickListener(v -> {
                // The type match ignores case. The two routes use different extra keys,
                // professorId and user_id.
                if ("appraiser".equalsIgnoreCase(to.getUser().getType())) {
                    ARouter.getInstance()
                            .build("/visitor/professor")
                            .withString("professorId", to.getUser().getId())
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/visitor/userCenter")
                            .withString("user_id", to.getUser().getId())
                            .navigation();
                }
            });
        }

        helper.getView(R.id.user_head_top).setOnClickListener(v -> {

            if ("appraiser".equalsIgnoreCase(item.getUserNew().getType())) {
                ARouter.getInstance()
                        .build("/visitor/professor")
                        .withString("professorId", item.getUserNew().getId())
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/visitor/userCenter")
                        .withString("user_id", item.getUserNew().getId())
                        .navigation();
            }
        });

        helper.getView(R.id.iv_comment).setOnClickListener(v -> {
            // Subscribers receive the CommentsBean itself, including the parent index set during
            // bind.
            EventBus.getDefault().post(item);
        });


        // The position is captured at bind time, so a tap uses the index the row had when it was
        // last bound.
        int layoutPosition = helper.getLayoutPosition();
        helper.getView(R.id.iv_more).setOnClickListener(v -> showMoreDialog(layoutPosition, item, ivMore));

    }

    /**
     * Builds a report from the reply id, the author's id, postId and the type postComment, plus a
     * preview of the author's nickname and the content. The popup's delete callback ignores its
     * own position and posts COMMENT_REFRESH with the reply's belongTo id and the parent index.
     * Whoever handles that event does the refresh; this method does not remove the row.
     */
    private void showMoreDialog(int layoutPosition, PostDetailBean.CommentsBean item, View view) {
        CommentUser userNew = item.getUserNew();
        String commentId = item.getBelongTo();
        int commentPosition = item.getPosition();
        ReportBean reportBean = new ReportBean(item.getId(),"",userNew.getId(),postId,"postComment");
        PostsOrCommentReport postsOrCommentReport = new PostsOrCommentReport(userNew.getNickname(),item.getContent(),null);
        CommentMorePopupwindow morePopupwindow = new CommentMorePopupwindow(mContext, layoutPosition, reportBean, postsOrCommentReport, new CommentMorePopupwindow.onMoreListener() {
                @Override
                public void onDelete(int pos) {
                    EventBus.getDefault().post(new CommonEvent(EventConfig.COMMENT_REFRESH, commentId, commentPosition));
                }

                @Override
                public void onShare() {

                }
            });
        morePopupwindow.showPopup(view);
    }

    /**
     * On success, the toast is chosen from the requested status. The local author status is then
     * flipped between stop and normal rather than copied from the request. No notify follows, so
     * the row is not rebound.
     */
    public void stopUserAccount(int position, String userId, AdminOperation adminOperation) {
        HttpController.getInstance().getService()
                .setRequsetApi(mCommunityAPI.stopAccount(userId, adminOperation))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> data) {
                        ToastUtils.showShort("stop".equals(adminOperation.getStatus()) ? "该用户已被封号" : "该用户已被解封");
                        CommentUser userNew = mData.get(position).getUserNew();
                        userNew.setStatus("stop".equals(userNew.getStatus()) ?
                                "normal" : "stop");
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // The base failure handling runs first, then the exception message is
                        // shown.
                        super.onFailed(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * On success, the local canComment flag is toggled rather than set from the request. Like the
     * account action, it does not rebind the row.
     */
    public void stopUserComment(int position, String userId, AdminOperation adminOperation) {
        HttpController.getInstance().getService()
                .setRequsetApi(mCommunityAPI.stopComment(userId, adminOperation))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> data) {
                        ToastUtils.showShort(!adminOperation.isCanComment() ? "该用户已被禁言" : "该用户已被解禁");
                        CommentUser userNew = mData.get(position).getUserNew();
                        userNew.setCanComment(!userNew.isCanComment());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * The position must index mData, not the visible rows.
     */
    public void deletePostComment(int position, String commentId) {
        HttpController.getInstance().getService()
                .setRequsetApi(mCommunityAPI.deletePostsComment(commentId))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> data) {
                        // A collapsed list keeps showing two rows, so a full rebind replaces the
                        // removal notification.
                        if (!isShow && mData.size() > 2) {
                            mData.remove(position);
                            notifyDataSetChanged();
                        } else {
                            // The BaseQuickAdapter remove method drops the item from the data list
                            // and sends a removal notification for that position.
                            remove(position);
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
