/*
 * Loads appraisers from the search API and returns the tapped one to the caller as the "data"
 * extra with RESULT_OK. No presenter is used: initDaggerPresenter returns null, and the request
 * goes straight through RetrofitClient and HttpController. The first load and every
 * pull-to-refresh send the same request and replace the whole list. There is no paging.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.KampoProfessorAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.KampoProfessorBean;
import com.vellelio.juyiting.mvp.search.SearchModel;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

@Route(path = "/root/select_kampoer", extras = 800)
public class SelectKampoerActivity extends BaseMVPActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private KampoProfessorAdapter kampoerAdapter;

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_kampoer);
        ButterKnife.bind(this);
        // The status bar is made translucent first and then switched to dark icons for the light
        // background.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
    }

    private void initView() {
        mToolbar.setTitleText("选择鉴定师");
        swipeRefreshLayout.setOnRefreshListener(() -> {
            requestAppraiserSearch();
        });
        kampoerAdapter=new KampoProfessorAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not pass its scroll to an enclosing scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        kampoerAdapter.bindToRecyclerView(recyclerView);
        // The empty layout shows whenever the adapter holds no rows, including before the first
        // response.
        kampoerAdapter.setEmptyView(R.layout.layout_empty);
        requestAppraiserSearch();
        kampoerAdapter.setOnItemClickListener(this);
    }

    public void requestAppraiserSearch() {
        //鉴定师搜索
        SearchModel.API searchService = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(SearchModel.API.class);
        // Builds the search API against Contain.HTTPCONFIG.HOST on each call and passes an empty
        // string as the search argument.
        HttpController.getInstance().getService()
                .setRequsetApi(
                        searchService.requestApprasterSearch("")
                ).call(new HttpResponseBodyCall<ResponseData<List<KampoProfessorBean>>>() {
            /**
             * 请求成功
             *
             * @param kampoProfessorBean
             */
            @Override
            public void onSuccessBody(ResponseData<List<KampoProfessorBean>> kampoProfessorBean) {
                // The response data replaces the list as is, and the spinner stops only after
                // that.
                kampoerAdapter.setNewData(kampoProfessorBean.getData());
                swipeRefreshLayout.setRefreshing(false);
            }

            /**
             * 请求失败
             *
             * @param e
             */
            @Override
            public void onFailed(HttpException e) {
                // On failure the current list is kept and only the exception message is shown.
                swipeRefreshLayout.setRefreshing(false);
                ToastUtils.showShort(e.getMessage());

            }
        });
    }

    /**
     * 将选中的鉴定师返回给调用方
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list. The bean goes back in the "data" extra, so the
        // caller reads it from the result intent.
        KampoProfessorBean kampoProfessorBean= kampoerAdapter.getData().get(position);
        Intent intent=new Intent();
        intent.putExtra("data",kampoProfessorBean);
        setResult(RESULT_OK,intent);
        finish();
    }
}
