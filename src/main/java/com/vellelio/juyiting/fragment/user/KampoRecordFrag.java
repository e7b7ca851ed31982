/*
 * Lists the history records for one appraisal id, loads more on scroll, and opens a record's
 * detail screen on tap. setData resets to page 1, clears the adapter's oldTime and fetches.
 * onLoadMoreRequested advances mPage and fetches again. Each reply is a list whose first element
 * holds the records: page 1 replaces the rows and later pages are appended. A tap sends a
 * logged-in user to the detail screen with that record's ids and pay flag, and sends anyone else
 * to the login screen.
 */
package com.vellelio.juyiting.fragment.user;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.fragment.BaseFragment;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.HistoryAdapter;
import com.vellelio.juyiting.api.KampoAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BeanVO.HistoryRecordBean;
import com.vellelio.juyiting.bean.BeanVO.KampoRecordVO;

import java.util.List;

public class KampoRecordFrag extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView rvContent;
    private HistoryAdapter adapter;
    private int mPage=1;
    private KampoAPI api;
    /**
     * Appraisal id sent with every record request. Only setData sets it.
     */
    private String mAppraiseId;

    public static KampoRecordFrag newInstance() {
        return new KampoRecordFrag();
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.frag_user_kampo_record);
        initView();
        initListener();
    }

    private void initView() {
        rvContent = findViewById(R.id.rv_content);
        adapter = new HistoryAdapter(null);
        adapter.bindToRecyclerView(rvContent);
        adapter.setEmptyView(R.layout.layout_usercenter_empty);
        adapter.setOnLoadMoreListener(this,rvContent);
        // Built here, and again in getRecordData if still null, so requests always have an API to
        // call.
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(KampoAPI.class);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Postcard postcard;
                Context context;
                // Login is checked at the moment of the tap, so a user who logs in later can open
                // details without the list being rebuilt.
                if (LoginManager.getInstance().isLogin()){
                    // The adapter's rows are cast to HistoryRecordBean, and the tapped position
                    // selects the row whose ids are passed on.
                    HistoryRecordBean bean = (HistoryRecordBean) adapter.getData().get(position);
                    postcard = ARouter.getInstance().build("/visitor/kampoDetail")
                            .withString("commentOrderId",bean.getCommentOrderId())
                            .withBoolean("isPay",bean.isPay())
                            .withString("trade",bean.getId());
                    context = getContext();
                }else {
                    postcard = ARouter.getInstance().build("/visitor/login");
                    context = getContext();
                }
                // Both branches navigate using the fragment's current context.
                postcard.navigation(context);
            }
        });
    }

    public void setData(String mAppraiseId){
        if (adapter!=null){
            mPage=1;
            // Cleared together with the page reset, before the new page-1 request is sent.
            adapter.oldTime="";
            this.mAppraiseId=mAppraiseId;
            getRecordData();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        mPage++;
        getRecordData();
    }

    public void getRecordData(){
        if (api==null){
            api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(KampoAPI.class);
        }
        // The page is read from mPage when the request is built. The callback picks replace or
        // append by reading mPage again when the reply arrives.
        HttpController.getInstance().getService()
                .setRequsetApi(api.getRecordData(mAppraiseId,mPage))
                .call(new HttpResponseBodyCall<ResponseData<List<KampoRecordVO>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<KampoRecordVO>> body) {
                        // Only the first element of the returned list is read, and its record list
                        // becomes the rows. Example: a reply holding one KampoRecordVO with 20
                        // records yields those 20 rows.
                        List<HistoryRecordBean> record = body.getData().get(0).getRecord();
                        if (mPage==1){
                            adapter.setNewData(record);
                        }else {
                            // An empty later page ends load-more. Otherwise the rows are appended
                            // and load-more is armed for the next scroll.
                            if (record.size()==0)adapter.loadMoreEnd();
                            else {
                                adapter.addData(record);
                                adapter.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        // Any failure, including on page 1, marks load-more as ended, so scrolling
                        // stops requesting pages.
                        adapter.loadMoreEnd();
                    }
                });
    }
}
