/*
 * Lists the users who liked a post, ten per page, and hides the input of the host
 * PostDetailNewActivity whenever the list is touched. Paging bumps mPage before each load-more
 * request and decrements it when that request fails. Each reply compares its own page with mPage
 * and drops replies that no longer match. setData switches to another post and restarts at page 1.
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
import com.vellelio.juyiting.adapter.postDetail.LikeAdapter;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.LikeUser;

import java.util.List;

@SuppressLint("ValidFragment")
public class LikeFrag extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener{
    private String postId;
    private RecyclerView rvContent;
    private LikeAdapter adapter;
    /**
     * Number of the page most recently requested, starting at 1.
     */
    private int mPage = 1;
    private CommunityAPI api;

    public LikeFrag(String postId) {
        this.postId = postId;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.frag_forward);
        initView();
        initListener();
        // Must be set before getLikeLists runs, because that method uses api without creating it.
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);
        if(!TextUtils.isEmpty(postId)){
            mPage = 1;
            getLikeLists(postId);
        }
    }

    private void initView() {
        rvContent = (RecyclerView) findViewById(R.id.recyclerView);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LikeAdapter(null);
        adapter.bindToRecyclerView(rvContent);
        View view = View.inflate(getContext(), R.layout.layout_empty, null);
        TextView emptTv = (TextView) view.findViewById(R.id.tips_tv);
        // Sets a custom prompt for the empty list.
        emptTv.setText("点赞选择对艺术的态度");
        adapter.setEmptyView(view);
        adapter.setOnLoadMoreListener(this, rvContent);
    }

    private void initListener(){
        // Returning false leaves the touch to the list, so scrolling still works.
        rvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((PostDetailNewActivity)getActivity()).hideInput();
                return false;
            }
        });
    }
    /**
     * Ignored until the views exist; afterwards it reloads page 1 of the new post.
     */
    public void setData(String postId){
        if(adapter!=null){
            mPage = 1;
            this.postId = postId;
            getLikeLists(postId);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; onFailed decrements it again on failure.
        mPage = mPage + 1;
        getLikeLists(postId);
    }

    //获取点赞列表
    public void getLikeLists(String id) {
        // Captures the page so that a reply overtaken by setData, for example page 3 arriving
        // after mPage was reset to 1, is discarded.
        final int page = mPage;
        HttpController.getInstance().getService().setRequsetApi(api.getPostLikeLists(id, page, 10))
                .call(new HttpResponseBodyCall<ResponseData<List<LikeUser>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<LikeUser>> data) {
                        List<LikeUser> lists = data.getData();
                        if (adapter != null && (page == 1 || page == mPage)) {
                            if (page == 1) {
                                adapter.setNewData(lists);
                                // Paging is enabled only when the first page holds at least 10
                                // users.
                                adapter.setEnableLoadMore(lists != null && lists.size() >= 10);
                            } else {
                                adapter.loadMoreComplete();
                                // A null or empty later page ends load-more; any users returned
                                // are appended.
                                if (lists == null || lists.size() == 0) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.addData(lists);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(HttpException ex) {
                        // Only load-more failures roll back the counter and show the retry footer.
                        if (adapter != null && mPage > 1) {
                            mPage = mPage - 1;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }
}
