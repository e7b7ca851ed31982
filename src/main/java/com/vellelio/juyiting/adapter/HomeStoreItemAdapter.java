/*
 * Binds each recommended shop on the home screen and pages in more of its goods as the user
 * scrolls its strip sideways. Each shop row shows a name, a round avatar and a horizontal
 * RecyclerView fed by a ShopListPicAdapter that starts from the bean's goods and last id. When
 * that strip is scrolled so its last item is fully visible and both the bean and the child adapter
 * allow more, a request through the Api interface fetches the next page using the shop id and the
 * child adapter's last id. Its reply updates the load flag and last id and appends the goods.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.HomeGoodsAddBean;
import com.vellelio.juyiting.bean.HomeStore;
import com.vellelio.juyiting.view.GlideCircleTransform;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class HomeStoreItemAdapter extends BaseMultiItemQuickAdapter<HomeStore.HomeStoreBean, BaseViewHolder> {
    public static final int TYPE_STORE_ITEM = 0;
    /**
     * One Retrofit proxy per adapter, built in the constructor against the configured host and
     * shared by every row's paging requests.
     */
    private final Api api;

    public HomeStoreItemAdapter(@Nullable List<HomeStore.HomeStoreBean> data) {
        super(data);
        addItemType(TYPE_STORE_ITEM, R.layout.home_store_item_item);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(Api.class);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeStore.HomeStoreBean item) {
        convertStoreItem(helper, item);
    }

    private void convertStoreItem(BaseViewHolder helper, HomeStore.HomeStoreBean item) {
        int layoutPosition = helper.getLayoutPosition();
        if (mData != null) {
            // The last shop gets no bottom margin while the others get 10dp, so gaps appear
            // between shops but not after the final one; with three shops, positions 0 and 1 get
            // the margin and position 2 does not.
            if (layoutPosition == mData.size() - 1) {
                CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(0));
                helper.getView(R.id.store_ll).setLayoutParams(layoutParams);
            } else {
                CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(10));
                helper.getView(R.id.store_ll).setLayoutParams(layoutParams);
            }

        }

        Contain.getImageUrlPrefix(this.mContext);
        helper.setText(R.id.store_name, item.getmShopName());
        // The avatar is circle-cropped, shows the launcher icon until it loads, and skips the fade
        // animation.
        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getmAvatarKey())).apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.ic_launcher).transform(new GlideCircleTransform(mContext))).into((ImageView) helper.getView(R.id.store_iv));
        helper.getView(R.id.store_ll).setOnClickListener(v -> ARouter.getInstance().build("/visitor/userCenter").withString("user_id", item.getmUserId()).navigation(mContext));
        if (item.getmGoods() != null) {
            // A new child adapter is made on every bind, so the paging state set through setLastId
            // and setLoadMore belongs to this bind only.
            ShopListPicAdapter adapter = new ShopListPicAdapter(item.getmGoods());
            adapter.setLastId(item.getmLastId());
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.shop_pic_recyclerview);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(APP.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    HomeStore.HomeStoreBean.GoodsBean goodsBean = (HomeStore.HomeStoreBean.GoodsBean) adapter.getData().get(position);
                    ARouter.getInstance().build("/visitor/goodsDetailNew").withString("goodsID", goodsBean.getId()).navigation(mContext);
                }
            });

            // Clearing first matters because the strip's RecyclerView is recycled with the row;
            // without it, listeners from earlier binds would stay attached and could fire requests
            // for other shops' adapters.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Paging starts when the last completely visible position equals the last
                    // index; with 5 goods, position 4 fully on screen triggers it.
                    int lastVisiablePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (item.ismHasNext()) {
                        if (adapter.canLoadMore()) {
                            if (lastVisiablePosition == adapter.getItemCount() - 1) {
                                // Turned off before the request so further onScrolled calls during
                                // the same fling do not send duplicate requests while one is in
                                // flight.
                                adapter.setLoadMore(false);
                                HttpController.getInstance()
                                        .getService()
                                        .setRequsetApi(api.getAuctionList(item.getmShopId(), adapter.getLastId()))
                                        .call(new HttpResponseBodyCall<HomeGoodsAddBean>() {
                                            @Override
                                            public void onSuccessBody(HomeGoodsAddBean homeGoodsAddBean) {
                                                // The reply's hasNext decides whether another page
                                                // may be asked for, and its lastId becomes the
                                                // cursor for that next request.
                                                adapter.setLoadMore(homeGoodsAddBean.isHasNext());
                                                adapter.setLastId(homeGoodsAddBean.getLastId());
                                                adapter.addData(homeGoodsAddBean.getData());
                                            }

                                            // Failures are ignored. The strip keeps its items, and
                                            // loading is enabled again, so a later scroll to the end
                                            // asks again.
                                            @Override
                                            public void onFailed(HttpException e) {
                                                adapter.setLoadMore(true);
                                            }
                                        });
                            }
                        }
                    }

                }
            });

        }
    }

    /**
     * Next-page endpoint; shopId and lastId go out as query parameters, and the returned
     * Observable is handed to HttpController through setRequsetApi.
     */
    interface Api {
        @GET("api/home/shopRecom/nextPage")
        Observable<Response<HomeGoodsAddBean>> getAuctionList(@Query("shopId") String shopId, @Query("lastId") String lastId);
    }

}
