/*
 * Shows one user's goods as a two-column grid and loads further pages of the goods list as the
 * user scrolls. Once the view exists, setData resets to page 1 and fetches. onLoadMoreRequested
 * advances mPage and fetches the next page. Each request captures its page number: a reply for
 * page 1 replaces the list, a reply for the current later page is appended, and any other reply is
 * dropped. A failed request ends load-more.
 */
package com.vellelio.juyiting.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.fragment.BaseFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.UserGoodsAdapter;
import com.vellelio.juyiting.api.LiveAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.live.UserGoodsArrayBean;

import java.util.List;

public class GoodsFrag extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener{
    private RecyclerView rvContent;
    private UserGoodsAdapter adapter;
    /**
     * Page number of the latest request. It starts at 1, setData resets it, and each load-more
     * raises it.
     */
    private int mPage=1;
    private LiveAPI api;
    private String mUserId;
    private String userId;

    public static GoodsFrag newInstance() {
        return new GoodsFrag();
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.frag_user_goods);
        initView();
        // The API is built after initView. getGoods also builds it if it is still null, so a fetch
        // always has an API to call.
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(LiveAPI.class);
    }

    private void initView() {
        rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new GridLayoutManager(getContext(),2));
        adapter = new UserGoodsAdapter(null);
        adapter.bindToRecyclerView(rvContent);
        adapter.setEmptyView(R.layout.layout_usercenter_empty);
        adapter.setOnLoadMoreListener(this,rvContent);
    }

    public void setData(String mUserId){
        // The adapter is only assigned in onCreateView, so calling setData before the view is
        // built does nothing, and the user id is not stored either.
        if (adapter!=null){
            mPage=1;
            this.mUserId=mUserId;
            getGoods();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        mPage++;
        getGoods();
    }

    public void getGoods(){
        if (api==null){
            api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(LiveAPI.class);
        }
        // Captured so the callback can tell which page this reply belongs to, even if mPage
        // changes before the reply arrives.
        final int page = mPage;
        HttpController.getInstance().getService()
                .setRequsetApi(api.goodsAddList(page,mUserId))
                .call(new HttpResponseBodyCall<ResponseData<List<UserGoodsArrayBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<UserGoodsArrayBean>> body) {
                        List<UserGoodsArrayBean> data = body.getData();
                        // Example: load-more raises mPage to 3, then setData resets it to 1. The
                        // late page-3 reply has page 3 but mPage 1, so it is ignored, while the
                        // page-1 reply replaces the list.
                        if (adapter!=null && (page==1 || page==mPage)){
                            if (page==1){
                                adapter.setNewData(data);
                            }else {
                                // An empty later page stops further load-more requests. A
                                // non-empty one is appended and load-more is armed again.
                                if (data.size()==0)adapter.loadMoreEnd();
                                else {
                                    adapter.addData(data);
                                    adapter.loadMoreComplete();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        // Any failure, even on page 1, marks load-more as ended, so scrolling
                        // sends no further page requests.
                        if (adapter!=null)adapter.loadMoreEnd();
                    }
                });
    }
}
