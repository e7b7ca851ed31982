/*
 * Lists community posts in a RecyclerView with pull-to-refresh and load-more, backed by
 * CommunityPresenter, which reports back through the CommunityContract view methods. The first
 * page and a read-message request are sent while the toolbar is set up. Pull-to-refresh and a
 * successful delete reload the whole list through requestPosts, and scrolling to the end asks for
 * the next page. A like is toggled locally right away, while a delete first needs confirmation in
 * a dialog. A POSTS_REFRENSH event reloads one post by id and replaces it in place at its
 * position.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.PostsItemAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.MessageNewModel;
import com.vellelio.juyiting.bean.pojo.CommunityItemBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.community.CommunityContract;
import com.vellelio.juyiting.mvp.community.CommunityPresenter;
import com.vellelio.juyiting.widget.CustomDialog;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/root/myposts", extras = 800)
public class MyPostsActivity extends BaseMVPActivity<CommunityPresenter> implements CommunityContract.ICommunityView {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_pull)
    SwipeRefreshLayout refreshPull;

    PostsItemAdapter postsItemAdapter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_posts);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        EventBus.getDefault().register(this);
        initTopBar();
        initView();
        initeListener();
    }

    @NonNull
    @Override
    public CommunityPresenter initDaggerPresenter() {
        return new CommunityPresenter(this);
    }

    private void initTopBar() {
        TextView titleText = topbar.findViewById(R.id.title);
        titleText.setText("我的帖子");
        // Loading starts here, before initView builds the adapter that setCommunityItem fills.
        getPresenter().requestPosts();
        getPresenter().requestReadMessage();
    }

    private void initView() {
        // Null data starts the list empty, and the empty layout set below is shown until
        // setCommunityItem supplies posts.
        postsItemAdapter = new PostsItemAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        postsItemAdapter.bindToRecyclerView(recyclerView);
        postsItemAdapter.setEnableLoadMore(true);
        // Reaching the end of the list calls onLoadMoreRequested, which asks the presenter for the
        // next page; loadMoreComplete, loadMoreEnd and loadMoreFail then report the outcome to the
        // adapter.
        postsItemAdapter.setOnLoadMoreListener(this, recyclerView);
        postsItemAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void initeListener() {
        // Pull-to-refresh reloads from the first page, and stopRefreshing ends the spinner.
        refreshPull.setOnRefreshListener(() -> {
            getPresenter().requestPosts();
        });
        refreshPull.setColorSchemeResources(R.color.home_card_color);
        postsItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CommunityItemBean> data = adapter.getData();
                CommunityItemBean communityItem = data.get(position);
                if (view.getId() == R.id.posts_item_like) {
                    if (data.size() == 0) {
                        return;
                    }
                    // The like request is sent, then the item is flipped locally without waiting
                    // for the reply. For example, an unliked post with 4 likes becomes liked with
                    // 5, and tapping again returns it to 4.
                    getPresenter().like(communityItem.getId());

                    communityItem.setLiked(!communityItem.isLiked());
                    communityItem.setLikeCount(communityItem.isLiked() ? communityItem.getLikeCount() + 1 : communityItem.getLikeCount() - 1);
                    ((CheckBox) view).setText("喜欢(" + communityItem.getLikeCount() + ")");
                    return;
                }

                if (view.getId() == R.id.posts_item_delete) {
                    deletePostDialog(communityItem.getId());
                }

            }
        });
    }

    /**
     * Cancel only closes the dialog. Confirm sends the delete for postId and closes the dialog,
     * and the result arrives in deletePostSuccess or deletePostFailed.
     */
    private void deletePostDialog(String postId) {
        View content = View.inflate(MyPostsActivity.this, R.layout.dialog_delete_post, null);
        CustomDialog dialog = new CustomDialog(MyPostsActivity.this, content, R.style.dialog);
        dialog.show();
        content.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        content.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().deletePost(postId);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void addCommunityItem(List<CommunityItemBean> datas) {
        // Appends a further page of posts to the end of the current list.
        postsItemAdapter.addData(datas);
    }

    @Override
    public void setCommunityItem(List<CommunityItemBean> datas) {
        // Replaces the whole list with datas.
        postsItemAdapter.setNewData(datas);
    }

    @Override
    public void deletePostsSuccess(int position) {

    }

    @Override
    public void stopAccountSuccess() {

    }

    @Override
    public void stopUserCommentSuccess() {

    }

    @Override
    public void loadMoreComplete() {
        postsItemAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        postsItemAdapter.loadMoreEnd();
    }

    @Override
    public void loadMoreFail() {
        postsItemAdapter.loadMoreFail();
    }

    @Override
    public void stopRefreshing() {
        // Clears the spinner only when one is showing.
        if (refreshPull.isRefreshing()) {
            refreshPull.setRefreshing(false);
        }
    }

    @Override
    public void getNewMessageSuccess(MessageNewModel newModel) {

    }

    @Override
    public void deletePostSuccess() {
        ToastUtils.showShort("删除帖子成功");
        // After a delete, the list is reloaded from the start instead of the row being removed
        // locally.
        getPresenter().requestPosts();
    }

    @Override
    public void deletePostFailed() {
        ToastUtils.showShort("删除帖子失败");
    }

    @Override
    public void onComment(CheckBox checkBox, CommunityItemBean communityItem, int position) {

    }

    @Override
    public boolean onLike(CheckBox checkBox, CommunityItemBean communityItem) {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        getPresenter().loadPostsMore();
    }

    @Override
    public void refreshPostsSuccess(CommunityItemBean communityItemBean, int position) {
        // Replaces the post at position with the reloaded one and redraws only that row, so
        // position must still point at the same post.
        if (postsItemAdapter != null) {
            postsItemAdapter.setData(position, communityItemBean);
            postsItemAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        if (EventConfig.POSTS_REFRENSH.equals(event.getMessage())) {
            // The reload only runs with a presenter and a logged-in user; the event carries the
            // post id and its row position.
            if (getPresenter() != null && LoginManager.getInstance().isLogin())
                getPresenter().postsDetail(event.getPostId(), event.getPosition());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
