/*
 * Binds the top-level comments of a post: text, nickname, relative time, avatar, and a nested list
 * of replies with an expand/collapse toggle. Each row builds its own CommentReplayAdapter from
 * that comment's replies, passing the row's layout position and the post id this adapter was
 * created with. The current user is read once from APP at construction. Clicks on the more and
 * comment icons go to an item-child listener set on this adapter from outside, while avatar clicks
 * route straight to a profile page.
 */
package com.vellelio.juyiting.adapter.postDetail;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.CommentReplayAdapter;
import com.vellelio.juyiting.api.UserCenterAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.PostDetailBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.utils.APPTimeUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter<PostDetailBean, BaseViewHolder> {
    /**
     * Taken at construction; stays null when APP has no user_2 at that moment and is not re-read
     * afterwards.
     */
    private UserData.UserBean user;
    private String postId;
    private UserCenterAPI API = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserCenterAPI.class);

    /**
     * postId is forwarded to every reply adapter built in convert.
     */
    public CommentsAdapter(@Nullable List<PostDetailBean> data, String postId) {
        super(R.layout.item_post_comment, data);
        this.postId = postId;
        if (APP.getInstance().getUser_2() != null) {
            user = APP.getInstance().getUser_2().getUser();
        }
    }

    /**
     * Leaves postId null, so reply adapters created by this instance receive null as the post id.
     */
    public CommentsAdapter(@Nullable List<PostDetailBean> data) {
        super(R.layout.item_post_comment, data);
        if (APP.getInstance().getUser_2() != null) {
            user = APP.getInstance().getUser_2().getUser();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final PostDetailBean item) {
        View view_line = helper.getView(R.id.view_line);
        // The divider is hidden on the last row only, by comparing the adapter position with the
        // list size.
        view_line.setVisibility(helper.getAdapterPosition() == mData.size() - 1 ? View.GONE : View.VISIBLE);

        ImageView iv_more = helper.getView(R.id.iv_more);
        final TextView tv_show = helper.getView(R.id.tv_show);
        final ImageView iv_comment = helper.getView(R.id.iv_comment);

        helper.setText(R.id.comment, item.getContent());
        helper.setText(R.id.user_nike, item.getNickname());

        // An empty span from getFitTimeSpanByNow shows a just-now label; otherwise the span gets
        // the "前" (ago) suffix.
        String time = APPTimeUtils.getFitTimeSpanByNow(APPTimeUtils.getPostDate(item.getCreatedAt()), 4);
        helper.setText(R.id.tv_time, TextUtils.isEmpty(time) ? "刚刚" : time + "前");

        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getAvatarKey()), (ImageView) helper.getView(R.id.user_head_top));
        //进入作者页
        helper.getView(R.id.user_head_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types "user" and "shop" open the user centre with getUserX; any other type opens
                // the professor page with getAppreiser.
                if (item.getType().equals("user") || item.getType().equals("shop")) {
                    ARouter.getInstance().build("/visitor/userCenter").withString("user_id", item.getUserX()).navigation(mContext);
                } else {
                    ARouter.getInstance().build("/visitor/professor").withString("professorId", item.getAppreiser()).navigation(mContext);
                }
            }
        });
        //添加跟帖集合
        List<PostDetailBean.CommentsBean> comments = item.getComments();
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Reset first so a recycled row never keeps a toggle from an earlier comment that had no
        // replies.
        tv_show.setVisibility(View.GONE);
        if (comments != null && !comments.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            final CommentReplayAdapter adapter = new CommentReplayAdapter(comments, helper.getLayoutPosition(), postId);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
            // The toggle appears only with more than two replies; with five replies it reads
            // "展开其他3条回复" (expand 3 more replies).
            tv_show.setVisibility(comments.size() <= 2 ? View.GONE : View.VISIBLE);
            tv_show.setText("展开其他" + (comments.size() - 2) + "条回复");
            tv_show.setOnClickListener(v -> {
                // The label text holds the state: while it contains "展开" a tap expands the nested
                // adapter; otherwise the tap collapses it and restores the count text.
                if (tv_show.getText().toString().contains("展开")) {
                    adapter.setShow(true);
                    tv_show.setText("收起其他回复");
                } else {
                    adapter.setShow(false);
                    tv_show.setText("展开其他" + (comments.size() - 2) + "条回复");
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        // These two icons fire the adapter's item-child click callback instead of a listener set
        // here.
        helper.addOnClickListener(R.id.iv_more);
        helper.addOnClickListener(R.id.iv_comment);

    }

}
