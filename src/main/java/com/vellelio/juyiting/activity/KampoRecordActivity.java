/*
 * Shows a paged list of records for the item whose id arrives in the launching intent's "id"
 * extra. Each page of 10 is requested over Retrofit through HttpController. The first page
 * replaces the adapter's data and later pages are appended to it. A page with fewer than 10 rows
 * stops further loading. The load-more listener and the response callback share the pageIndex
 * field, which is rolled back when a later page fails. Destroying the screen stops the adapter's
 * playback.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.KampoRecordAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AppraisalRecord;
import com.vellelio.juyiting.mvp.playAudio.AudioPresenter;
import com.vellelio.juyiting.widget.YFToolbar;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Route(path = "/root/kampo_record", extras = 800)
public class KampoRecordActivity extends BaseMVPActivity
{
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String id;
    /**
     * Next page to request, starting at 1; the load-more listener advances it before each request
     * and a failed later page winds it back.
     */
    private int pageIndex = 1;
    private KampoRecordAdapter kampoRecordAdapter;
    private AudioPresenter presenter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_kampo_record);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this); // 状态栏字体深色
        initView();
    }

    private void initView()
    {
        topbar.setTitleText("鉴定记录");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // The first request uses page 1, so its callback takes the replace branch rather than the
        // append branch.
        getAppraisalRequest(id, pageIndex);
        // The adapter starts with no rows, so the empty layout set below shows until the first
        // page arrives.
        kampoRecordAdapter = new KampoRecordAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        kampoRecordAdapter.bindToRecyclerView(recyclerView);
        kampoRecordAdapter.setEmptyView(R.layout.layout_empty);
        // The counter is advanced before the request; after page 1 has loaded, the first scroll to
        // the end asks for page 2.
        kampoRecordAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            getAppraisalRequest(id, pageIndex);
        }, recyclerView);
    }

    interface Api {

        /**
         * The item id fills the {auctionGoods} path segment, and pageIndex and pageSize go out as
         * query parameters.
         */
        @GET("api/auction-goods/{auctionGoods}/appraisalRecord")
        Observable<Response<ResponseData<List<AppraisalRecord>>>> requestAppraisalRecord(
                @Path("auctionGoods") String goodId, @Query("pageIndex") int pageIndex, @Query
                        ("pageSize") int pageSize);
    }

    /**
     * 鉴定记录
     *
     * @param goodId
     */
    public void getAppraisalRequest(String goodId, int pageIndex)
    {
        // A new Api proxy is built from the configured host on every call.
        Api api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(Api.class);
        // The page size of 10 passed here must stay equal to the 10 in the size checks below,
        // which detect the last page.
        HttpController.getInstance().getService().setRequsetApi(api.requestAppraisalRecord(goodId, pageIndex, 10))
                .call(new HttpResponseBodyCall<ResponseData<List<AppraisalRecord>>>()
                {
                    @Override
                    public void onSuccessBody(ResponseData<List<AppraisalRecord>> response)
                    {
                        // The loading footer is reset first, whether or not more pages follow.
                        kampoRecordAdapter.loadMoreComplete();
                        List<AppraisalRecord> appraisalRecords = response.getData();
                        // This pageIndex is the method parameter captured by the callback, so the
                        // page that was requested decides between replace and append, even if the
                        // field has moved on since.
                        if (pageIndex == 1)
                        {
                            kampoRecordAdapter.setNewData(appraisalRecords);
                            // A short or null first page means nothing more exists; for example, 7
                            // rows are shown and load-more is switched off entirely.
                            if (appraisalRecords == null || appraisalRecords.size() < 10)
                            {
                                kampoRecordAdapter.setEnableLoadMore(false);
                            }
                        } else
                        {
                            // Later pages are appended, and a short one, say 4 rows on page 3,
                            // marks the list as ended.
                            kampoRecordAdapter.addData(appraisalRecords);
                            if (appraisalRecords == null || appraisalRecords.size() < 10)
                            {
                                kampoRecordAdapter.loadMoreEnd();
                            }
                        }

                    }

                    @Override
                    public void onFailed(HttpException e)
                    {
                        kampoRecordAdapter.loadMoreComplete();
                        // A failed first page is reported with a toast. A failed later page sets
                        // the field back one step so the next scroll asks for the same page again;
                        // for example, if page 3 fails, the field goes to 2 and the next load-more
                        // requests 3 again.
                        if (pageIndex == 1)
                        {
                            ToastUtils.showShort(e.getMessage());
                        } else
                        {
                            KampoRecordActivity.this.pageIndex = pageIndex - 1;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The adapter's playback is stopped so it does not outlive the screen.
        kampoRecordAdapter.stopPlay();
    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter()
    {
        // The screen sends its request directly in getAppraisalRequest instead of through a
        // presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
