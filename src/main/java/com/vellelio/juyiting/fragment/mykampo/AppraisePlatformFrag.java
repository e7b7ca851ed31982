/*
 * Shows a pull-to-refresh list of MyKampoBean records from KampoAPI.appraiseOrder called with the
 * "platform" argument. onCreateView inflates the layout, binds the views and runs initView, which
 * installs the swipe listener, the adapter and the KampoAPI proxy. After that, onResume and every
 * swipe go through initData. Its callback sets the unwrapped rows on the adapter and turns off the
 * refresh indicator, and it relies on initView having assigned api and mAdapter first.
 */
package com.vellelio.juyiting.fragment.mykampo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.fragment.BaseFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.AppraisePlatformAdapter;
import com.vellelio.juyiting.api.KampoAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.MyKampoBean;
import com.vellelio.juyiting.utils.T;

import java.util.List;

public class AppraisePlatformFrag extends BaseFragment {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    private AppraisePlatformAdapter mAdapter;
    private KampoAPI api;

    /**
     * Creates a bare instance, because the request arguments are fixed in initData and nothing is
     * read from a Bundle.
     */
    public static AppraisePlatformFrag newInstance() {
        return new AppraisePlatformFrag();
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.frag_appraise_platform);
        // Must precede initView, which reads refreshLayout and rvContent through these bindings.
        ButterKnife.bind(this, getContentView());
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume triggers a fresh load, so returning to the screen updates the list without
        // a swipe.
        initData();
    }


    private void initView() {

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        mAdapter = new AppraisePlatformAdapter(null);
        mAdapter.bindToRecyclerView(rvContent);
        // Comes after bindToRecyclerView so the adapter already knows the RecyclerView that hosts
        // the empty layout.
        mAdapter.setEmptyView(R.layout.layout_empty);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(KampoAPI.class);
    }

    private void initData() {
        // Sends the same fixed values (1, 20, "platform", "") on each call, so a swipe and a
        // resume issue identical requests, and the response replaces the rows shown.
        HttpController.getInstance().getService()
                .setRequsetApi(api.appraiseOrder(1, 20, "platform", ""))
                .call(new HttpResponseBodyCall<ResponseData<List<MyKampoBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<MyKampoBean>> data) {
                        // The rows sit inside ResponseData and are unwrapped with getData() before
                        // being set on the adapter.
                        mAdapter.setNewData(data.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // On failure nothing in the list changes; the user only sees a short toast
                        // carrying the exception message.
                        T.showShort(getContext(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Stops the spinner a swipe started; after a resume-triggered load none is
                        // running, so this call does nothing visible.
                        refreshLayout.setRefreshing(false);
                    }


                });
    };
}
