/*
 * Shows the user's followed users as a single, unpaged list loaded through MyAttentionPresenter
 * with the "atten" argument. initView builds the adapter and presenter and makes the first
 * request. Pull-to-refresh repeats that same request. Success replaces the whole list, and failure
 * shows the message as a toast; both stop the refresh spinner.
 */
package com.vellelio.juyiting.fragment.myfocus;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MyAttentionAdapter;
import com.vellelio.juyiting.bean.user.FansBean;
import com.vellelio.juyiting.mvp.myAttention.MyAttentionPresenter;
import com.vellelio.juyiting.mvp.myAttention.MyAttentionView;

import java.util.List;

public class UserFragment extends BaseMVPFragment implements MyAttentionView {


    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.user_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private MyAttentionPresenter mPresenter;
    private MyAttentionAdapter mAdapter;


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_user);
        ButterKnife.bind(this, getContentView());
        initView();
    }

    private void initView() {
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MyAttentionAdapter(null);
        mAdapter.bindToRecyclerView(rvContent);
        //加载空数据的视图
        mAdapter.setEmptyView(R.layout.layout_empty);

        // The presenter must exist before refreshData runs on the next line.
        mPresenter = new MyAttentionPresenter(this);

        refreshData();

        // There is no paging, so a refresh simply repeats the full request.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });
    }

    private void refreshData() {

        mPresenter.getAttentionData("atten");
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void requestAttentionSuccess(List<FansBean> data) {
        // The whole list is swapped for the reply, and a null or empty reply shows the empty view.
        mAdapter.setNewData(data);
        mAdapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void requestAttentionFailed(String msg) {
        // On failure the old list stays on screen and only the message is shown.
        ToastUtils.showShort(msg);
        swipeRefreshLayout.setRefreshing(false);
    }


}
