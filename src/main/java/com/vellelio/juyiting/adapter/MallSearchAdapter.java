/*
 * Renders the search result page as a list of sections, one per MallSearchBean, where each bean's
 * item type picks whether its section shows matched shops, matched goods or recommended goods. All
 * three types inflate the same row layout, so convert dispatches on the type and each branch
 * decides which heading is visible and fills the row's nested RecyclerView with a newly built
 * child adapter. Taps in a child list open a route through ARouter, reading the id from the same
 * bean list that the child adapter was built from.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.MallSearchBean;

import java.util.List;

/**
 * @explain 搜索适配器
 */
public class MallSearchAdapter extends BaseMultiItemQuickAdapter<MallSearchBean, BaseViewHolder> {

    /**
     * These codes must match what MallSearchBean.getItemType returns, and each one is registered
     * to item_mall_search in the constructor.
     */
    private static final int TYPE_SHOP = 0;
    private static final int TYPE_GOODS = 1;
    private static final int TYPE_RECOMMEND = 2;


    public MallSearchAdapter(@Nullable List<MallSearchBean> data) {
        super(data);
        // All three types share one layout, so the branches below differ only in visibility,
        // heading text, list shape and data.
        addItemType(TYPE_SHOP, R.layout.item_mall_search);
        addItemType(TYPE_GOODS, R.layout.item_mall_search);
        addItemType(TYPE_RECOMMEND, R.layout.item_mall_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallSearchBean item) {
        // Any type other than 0, 1 or 2 falls to default and leaves the row's views as inflated,
        // or as a recycled holder last set them.
        switch (item.getItemType()) {
            case TYPE_SHOP:
                convertShopItem(helper, item);
                break;
            case TYPE_GOODS:
                convertGoodsItem(helper, item);
                break;
            case TYPE_RECOMMEND:
                convertRecommendItem(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * 店铺
     */
    private void convertShopItem(BaseViewHolder helper, final MallSearchBean item) {
        // Both heading views are set on each bind because holders are recycled across types: shop
        // and goods show tv_goods with a text, while recommend shows tv_recommend instead.
        helper.getView(R.id.tv_goods).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_recommend).setVisibility(View.GONE);
        helper.setText(R.id.tv_goods, "搜索到的店铺");
        RecyclerView mRecyclerView = helper.getView(R.id.rv_recommend);
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the inner list moves with the outer list rather than
        // scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new child adapter is built on every bind, and setEmptyView after bindToRecyclerView
        // shows layout_empty_goods when the shop list is empty.
        MallShopAdapter mallShopAdapter = new MallShopAdapter(item.getShopArr());
        mallShopAdapter.bindToRecyclerView(mRecyclerView);
        mallShopAdapter.setEmptyView(R.layout.layout_empty_goods);
        mallShopAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position is the tapped row in the child adapter, which indexes the same getShopArr
            // list that was passed to MallShopAdapter.
            ARouter.getInstance()
                    .build("/visitor/userCenter")
                    .withString("user_id", item.getShopArr().get(position).getUserId())
                    .navigation();
        });
    }

    /**
     * 商品
     */
    private void convertGoodsItem(BaseViewHolder helper, final MallSearchBean item) {
        helper.getView(R.id.tv_goods).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_recommend).setVisibility(View.GONE);
        helper.setText(R.id.tv_goods, "搜索到的藏品");

        RecyclerView mRecyclerView = helper.getView(R.id.rv_recommend);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The goods are laid out in two columns, so six goods fill three rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        MallAdapter mallItemAdapter = new MallAdapter(item.getGoodsArr());
        mallItemAdapter.bindToRecyclerView(mRecyclerView);
        mallItemAdapter.setEmptyView(R.layout.layout_empty_goods);
        mallItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/visitor/goodsDetailNew").withString("goodsID", item.getGoodsArr().get(position).getGoosdId()).navigation();
        });
    }

    /**
     * 推荐
     */
    private void convertRecommendItem(BaseViewHolder helper, final MallSearchBean item) {
        helper.getView(R.id.tv_goods).setVisibility(View.GONE);
        helper.getView(R.id.tv_recommend).setVisibility(View.VISIBLE);

        RecyclerView mRecyclerView = helper.getView(R.id.rv_recommend);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        MallAdapter mallItemAdapter = new MallAdapter(item.getRecomGoodsArr());
        mallItemAdapter.bindToRecyclerView(mRecyclerView);
        mallItemAdapter.setEmptyView(R.layout.layout_empty_goods);
        mallItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The id is read from getRecomGoodsArr, the list this branch's adapter holds, so the
            // tapped position and the index stay aligned.
            ARouter.getInstance().build("/visitor/goodsDetailNew").withString("goodsID", item.getRecomGoodsArr().get(position).getGoosdId()).navigation();
        });

    }
}
