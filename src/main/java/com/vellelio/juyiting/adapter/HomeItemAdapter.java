/*
 * Drives the home screen's outer list, where each row is one HomeFragmentItemBean whose item type
 * picks both a layout and a bind method. The constructor registers a layout per type with the
 * multi-type base adapter, and convert dispatches on the same type value to a helper. Most helpers
 * fill a nested RecyclerView in the row with a fresh layout manager and a fresh child adapter
 * built from the list the bean carries, so each bind replaces whatever the recycled row showed
 * before. Title rows instead set a heading text and show or hide the heading block.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.HomeFragmentItemBean;

import java.util.List;

public class HomeItemAdapter extends BaseMultiItemQuickAdapter<HomeFragmentItemBean, BaseViewHolder> {
    /**
     * Item-type keys shared by the constructor's layout table and the switch in convert; a bean's
     * getItemType must return one of these for its row to be laid out and bound.
     */
    public static final int TYPE_AUCTION = 0;
    public static final int TYPE_CLASSIFY = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_OPERATOR = 3;
    public static final int TYPE_STORE = 4;
    public static final int TYPE_LIKE = 5;

    /**
     * Registration ties each type key to the layout the base class inflates for rows of that type,
     * and convert then looks up views by id inside that layout.
     */
    public HomeItemAdapter(@Nullable List<HomeFragmentItemBean> data) {
        super(data);
        addItemType(TYPE_AUCTION, R.layout.home_auction_item_layout);
        addItemType(TYPE_TITLE, R.layout.home_title_item_layout);
        addItemType(TYPE_OPERATOR, R.layout.home_operator_item_layout);
        addItemType(TYPE_STORE, R.layout.home_store_item_layout);
        addItemType(TYPE_LIKE, R.layout.home_like_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFragmentItemBean item) {
        // A type value not listed here falls through without binding, leaving the inflated row as
        // it was.
        switch (item.getItemType()) {
            case TYPE_AUCTION:
                convertAuctionItem(helper, item);
                break;
            case TYPE_CLASSIFY:
                convertClassify(helper, item);
                break;
            case TYPE_OPERATOR:
                convertOperatorItem(helper, item);
                break;
            case TYPE_STORE:
                convertStoreItem(helper, item);
                break;
            case TYPE_TITLE:
                convertTitleItem(helper, item);
                break;
            case TYPE_LIKE:
                convertLikeItem(helper, item);
                break;
        }
    }

    private void convertLikeItem(BaseViewHolder helper, HomeFragmentItemBean item) {
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.home_content_recyclerview);
        // Two columns stacked top to bottom, so for example six liked goods fill three rows.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Nested scrolling is off so the inner list does not scroll on its own and drags go to the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        HomeLikeItemAdapter homeLikeItemAdapter = new HomeLikeItemAdapter(item.getHomeLike());
        recyclerView.setAdapter(homeLikeItemAdapter);
    }

    private void convertStoreItem(BaseViewHolder helper, HomeFragmentItemBean item) {
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.home_content_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(APP.getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        HomeStoreItemAdapter adapter = new HomeStoreItemAdapter(item.getHomeStore());
        recyclerView.setAdapter(adapter);
    }

    private void convertOperatorItem(BaseViewHolder helper, HomeFragmentItemBean item) {
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.home_content_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(APP.getContext());
        // Operators scroll sideways in one row, unlike the vertical store and auction lists.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        HomeOperatorItemAdapter adapter = new HomeOperatorItemAdapter(item.getHomeOperator());
        recyclerView.setAdapter(adapter);

    }

    private void convertTitleItem(BaseViewHolder helper, HomeFragmentItemBean item) {
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.title_rl);
        // Each branch sets the visibility explicitly because the row may be a recycled one that a
        // type 4 bind hid; other titleType values change nothing, so the old text and visibility
        // stay.
        switch (item.getTitleType()) {
            case 1:
                helper.setText(R.id.home_item_title, APP.getContext().getString(R.string.operator_string));
                relativeLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setText(R.id.home_item_title, APP.getContext().getString(R.string.store_string));
                relativeLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                helper.setText(R.id.home_item_title, APP.getContext().getString(R.string.like_string));
                relativeLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                helper.setText(R.id.home_item_title, APP.getContext().getString(R.string.auction_string));
                // Only the auction heading can be hidden, driven by the bean's isTitleShow flag.
                if (!item.isTitleShow()) {
                    relativeLayout.setVisibility(View.GONE);
                } else {
                    relativeLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void convertAuctionItem(BaseViewHolder helper, HomeFragmentItemBean item) {
        RecyclerView auctionRecyclerView = (RecyclerView) helper.getView(R.id.auction_content_recyclerview);
        auctionRecyclerView.setLayoutManager(new LinearLayoutManager(APP.getContext()));
        auctionRecyclerView.setNestedScrollingEnabled(false);
        HomeAuctionItemAdapter homeAuctionItemAdapter = new HomeAuctionItemAdapter(item.getHomeAuction());
        auctionRecyclerView.setAdapter(homeAuctionItemAdapter);
    }

    private void convertClassify(BaseViewHolder helper, HomeFragmentItemBean item) {

    }
}
