/*
 * Shows one user's community posts in a vertical list, ten per request, and opens a post's detail
 * on tap. setUserId stores the id and refreshes from page 1, and onLoadMoreRequested advances
 * mPage. Each CommunityBean in a reply is wrapped in a TopicItemBean. The wrapper's item type
 * comes from the forwarded post when there is one, otherwise from the post itself. Replies are
 * matched to their captured page: page 1 replaces the list, the current later page is appended,
 * and stale replies are dropped. A failure rolls mPage back and leaves load-more open for a retry.
 */
package com.vellelio.juyiting.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.fragment.BaseFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.PostsAdapter;
import com.vellelio.juyiting.adapter.TopicAdapter;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.CommunityBean;
import com.vellelio.juyiting.bean.TopicItemBean;

import java.util.ArrayList;
import java.util.List;

public class PostsFrag extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView rvContent;
    private int mPage = 1;
    private PostsAdapter postsAdapter;
    /**
     * The adapter bound to the list. All rows and load-more state go through it.
     */
    private TopicAdapter topicAdapter;
    private CommunityAPI api;
    private String userId;

    public static PostsFrag newInstance() {
        return new PostsFrag();
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.frag_user_posts_list);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);
        initView();
    }

    private void initView() {
        rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        topicAdapter = new TopicAdapter(null);
        topicAdapter.setFrom(1);
        topicAdapter.bindToRecyclerView(rvContent);
        topicAdapter.setEmptyView(R.layout.layout_usercenter_empty);
        topicAdapter.setOnLoadMoreListener(this, rvContent);
        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopicItemBean bean = topicAdapter.getData().get(position);
                // Rows of item type 3 do not open anything. Other rows pass the post id, or an
                // empty string when the row has no CommunityItemBean, plus the row position.
                if (bean.getItemType() != 3) {
                    ARouter.getInstance()
                            .build("/visitor/post_detail_new")
                            .withString("id", bean.getCommunityItemBean() != null ? bean.getCommunityItemBean().getId() : "")
                            .withInt("position", position)
                            .navigation();
                }
            }
        });
    }

    public void refreshData() {
        // oldTime is cleared only if postsAdapter exists. The page reset and fetch happen either
        // way.
        if (postsAdapter != null) {
            postsAdapter.oldTime = "";
        }
        mPage = 1;
        requestData();
    }

    public void setUserId(String userId) {
        this.userId = userId;
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        mPage++;
        requestData();
    }

    public void requestData() {
        if (api == null) {
            api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);
        }
        // Captured so a reply can be matched to the page it asked for, even if mPage changes
        // before it arrives.
        final int page = mPage;
        HttpController.getInstance().getService(false)
                .setRequsetApi(api.userCircleList(page, 10, userId))
                .call(new HttpResponseBodyCall<ResponseData<List<CommunityBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<CommunityBean>> body) {
                        List<CommunityBean> data = body.getData();
                        List<TopicItemBean> datas = new ArrayList<>();
                        if (page == 1) {
                            if (data != null && data.size() > 0) {
                                for (CommunityBean bean : data) {
                                    // When a post forwards another, the forwarded post's item type
                                    // sets the row type, so a repost is shown by the kind of post
                                    // it carries.
                                    TopicItemBean topicItemBean = bean.getForwardPost() != null ?
                                            new TopicItemBean(bean.getForwardPost().getItemType(), bean)
                                            : new TopicItemBean(bean.getItemType(), bean);
                                    datas.add(topicItemBean);
                                }
                                if (topicAdapter != null) topicAdapter.setNewData(datas);
                            } else {
                                // A null or empty first page clears the list, so the empty view
                                // set in initView can show.
                                if (topicAdapter != null) topicAdapter.setNewData(null);
                            }
                            // The first page uses a cutoff of 3, while later pages use 10. A first
                            // page of 2 posts turns load-more off. A first page of 5 leaves it on,
                            // and a later page of 5 then ends it.
                            if (topicAdapter != null && (data == null || data.size() < 3)) topicAdapter.setEnableLoadMore(false);
                        } else if (page == mPage) {
                            // Later pages come only from load-more, which initView wires up, so
                            // topicAdapter is already set by this point.
                            topicAdapter.loadMoreComplete();
                            if (data != null && data.size() > 0) {
                                for (CommunityBean bean : data) {
                                    TopicItemBean topicItemBean = bean.getForwardPost() != null ?
                                            new TopicItemBean(bean.getForwardPost().getItemType(), bean)
                                            : new TopicItemBean(bean.getItemType(), bean);
                                    datas.add(topicItemBean);
                                }
                                topicAdapter.addData(datas);
                            }
                            // A later page of fewer than ten posts, or none, ends load-more for
                            // this user.
                            if (data == null || data.size() < 10) topicAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        // Rolling mPage back lets the next scroll request the same page again, and
                        // loadMoreComplete keeps load-more open for that retry.
                        if (mPage > 1) mPage--;
                        if (topicAdapter != null) topicAdapter.loadMoreComplete();
                    }
                });
    }
}
