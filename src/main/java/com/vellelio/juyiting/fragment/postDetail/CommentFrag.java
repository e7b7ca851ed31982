/*
 * Lists the comments of one post, ten per page, and lets each comment be reported or deleted from
 * a popup or answered through the host activity. The page counter is bumped before each load-more
 * request and stepped back when that request fails. Each response checks the page it asked for
 * against the current counter so that stale pages are dropped. An EventBus COMMENT_REFRESH message
 * makes NewPostDetailPresenter refetch one comment, and setCommentInfo swaps the refreshed comment
 * into its row. The casts to PostDetailNewActivity mean the fragment only works inside that
 * activity.
 */
package com.vellelio.juyiting.fragment.postDetail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.fragment.BaseFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.PostDetailNewActivity;
import com.vellelio.juyiting.adapter.postDetail.CommentsAdapter;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.CommunityBean;
import com.vellelio.juyiting.bean.ForwardUser;
import com.vellelio.juyiting.bean.LikeUser;
import com.vellelio.juyiting.bean.PostComment;
import com.vellelio.juyiting.bean.PostDetailBean;
import com.vellelio.juyiting.bean.PostsOrCommentReport;
import com.vellelio.juyiting.bean.ReportBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.newPostDetail.NewPostDetailPresenter;
import com.vellelio.juyiting.mvp.newPostDetail.NewPostDetailView;
import com.vellelio.juyiting.widget.popwindow.CommentMorePopupwindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The post id arrives through the constructor and not through fragment arguments.
 */
@SuppressLint("ValidFragment")
public class CommentFrag extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,NewPostDetailView {
    private String postId;
    private RecyclerView rvContent;
    private CommentsAdapter commentsAdapter;
    /**
     * Page number of the most recent request, starting at 1.
     */
    private int mPage = 1;
    private CommunityAPI api;
    private NewPostDetailPresenter mPresenter;

    public CommentFrag(String postId) {
        this.postId = postId;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.frag_forward);
        // Built before the views so that setCommentInfo callbacks have a presenter to come from.
        mPresenter = new NewPostDetailPresenter(this);
        initView();
        initListener();
        // Must be assigned before getPostCommentLists runs below, because that method uses api and
        // does not create it.
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);
        if (!TextUtils.isEmpty(postId)) {
            mPage = 1;
            getPostCommentLists(postId);
        }
        // Registers for CommonEvent messages; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private void initListener() {
        // Returning false lets the RecyclerView still scroll while the host activity hides its
        // input.
        rvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((PostDetailNewActivity)getActivity()).hideInput();
                return false;
            }
        });
        commentsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final PostDetailBean bean = commentsAdapter.getItem(position);
                switch (view.getId()){
                    case R.id.iv_more://更多操作
                        // Wraps the comment's id and author together with this post id and the
                        // "postComment" type for the report popup.
                        ReportBean reportBean = new ReportBean(bean.getId(),"",bean.getUserX(),postId, "postComment");
                        PostsOrCommentReport postsOrCommentReport = new PostsOrCommentReport(bean.getNickname(),bean.getContent(),null);
                        new CommentMorePopupwindow(getActivity(), position, reportBean, postsOrCommentReport, new CommentMorePopupwindow.onMoreListener() {
                            @Override
                            public void onDelete(int position) {
                                // Drops the row locally at the position the popup passes back.
                                commentsAdapter.remove(position);
                                commentsAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onShare() {

                            }
                        }).showPopup(view);
                        break;
                    case R.id.iv_comment:
                        ((PostDetailNewActivity)getActivity()).replayInput(bean,position);
                        break;
                }
            }
        });
    }

    private void initView() {
        rvContent = (RecyclerView) findViewById(R.id.recyclerView);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        commentsAdapter = new CommentsAdapter(null);
        commentsAdapter.bindToRecyclerView(rvContent);
        // Builds a custom empty view with its own prompt text instead of reusing the layout's
        // default text.
        View view = View.inflate(getContext(), R.layout.layout_empty, null);
        TextView emptTv = (TextView) view.findViewById(R.id.tips_tv);
        emptTv.setText("快来发表你的评论吧");
        commentsAdapter.setEmptyView(view);
        commentsAdapter.setOnLoadMoreListener(this, rvContent);
    }

    /**
     * Does nothing before onCreateView, since commentsAdapter is still null; otherwise switches to
     * the new post and reloads from page 1.
     */
    public void setData(String postId) {
        if (commentsAdapter != null) {
            mPage = 1;
            this.postId = postId;
            getPostCommentLists(postId);
        }
    }

    /**
     * The refreshed comment comes back through setCommentInfo with the same position.
     */
    public void refreshSingleComment(int position,String comments){
        mPresenter.getCommentInfo(position,comments);
    }

    @Override
    public void onLoadMoreRequested() {
        // Bumps the page before requesting; onFailed steps it back if the request fails.
        mPage = mPage + 1;
        getPostCommentLists(postId);
    }

    //获取文章的评论列表
    public void getPostCommentLists(String id) {
        // Captures the page so that the callback can detect stale replies: if setData resets mPage
        // to 1 while page 3 is in flight, that page-3 reply no longer matches and is ignored.
        final int page = mPage;
        HttpController.getInstance().getService().setRequsetApi(api.getPostCommentLists(id, page, 10))
                .call(new HttpResponseBodyCall<PostComment>() {
                    @Override
                    public void onSuccessBody(PostComment data) {
                        List<PostDetailBean> lists = data.getObjects();
                        if (commentsAdapter != null && (page == 1 || page == mPage)) {
                            if (page == 1) {
                                commentsAdapter.setNewData(lists);
                                // Load-more is enabled only for a full first page; a first page of
                                // 7 comments means there is nothing more to fetch.
                                commentsAdapter.setEnableLoadMore(lists != null && lists.size() >= 10);
                            } else {
                                commentsAdapter.loadMoreComplete();
                                // Only an empty later page ends load-more; a short non-empty page
                                // is appended, and the next request then ends it.
                                if (lists == null || lists.size() == 0) {
                                    commentsAdapter.loadMoreEnd();
                                } else {
                                    commentsAdapter.addData(lists);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(HttpException ex) {
                        // Rolls back only load-more failures; a failed first page leaves the list
                        // as it was.
                        if (commentsAdapter != null && mPage > 1) {
                            mPage = mPage - 1;
                            commentsAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void requestDetailSuccess(CommunityBean data) {

    }

    @Override
    public void addLikesListSuccess(List<LikeUser> lists) {

    }

    @Override
    public void setLikesListSuccess(List<LikeUser> lists) {

    }

    @Override
    public void addForwardListSuccess(List<ForwardUser> lists) {

    }

    @Override
    public void setForwardListSuccess(List<ForwardUser> lists) {

    }

    @Override
    public void addCommentListSuccess(PostComment data) {

    }

    @Override
    public void setCommentListSuccess(PostComment data) {

    }

    @Override
    public void setCommentInfo(int position,PostDetailBean bean){
        // Replaces the row at the given position with the refetched comment.
        commentsAdapter.setData(position,bean);
    }

    @Override
    public void commentSuccess(int position) {

    }

    @Override
    public void likeSuccess() {

    }

    @Override
    public void requestFailed(String err) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handled on the main thread; only COMMENT_REFRESH messages act, passing their position and
     * content on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        if (EventConfig.COMMENT_REFRESH.equals(message)) {
            String content = event.getContent();
            refreshSingleComment(event.getPosition(),content);
        }
    }
}
