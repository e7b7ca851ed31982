/*
 * Drives the search screen. requestSearchData records the query in saved history, then routes it
 * by type code either to SearchModel or, for advisory content, to an InformationPresenter for
 * which this class acts as the view. Results come back through the public setters and the
 * InformationView callbacks, and each one forwards to the ISearchView given at construction.
 * searchResultActivity opens the result screen through ARouter for a non-empty query.
 */
package com.vellelio.juyiting.mvp.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.HomeGoodsSearch;
import com.vellelio.juyiting.bean.HomeShopSearch;
import com.vellelio.juyiting.bean.InformationData;
import com.vellelio.juyiting.bean.KampoProfessorBean;
import com.vellelio.juyiting.bean.RecommendBean;
import com.vellelio.juyiting.mvp.information.InformationPresenter;
import com.vellelio.juyiting.mvp.information.InformationView;
import com.vellelio.juyiting.utils.PrefUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter<SearchContract.ISearchView> implements SearchContract.ISearchPresenter,InformationView{
    private final SearchModel searchModel;
    private InformationPresenter mPresenter;

    public SearchPresenter(SearchContract.ISearchView view) {
        super(view);
        searchModel = new SearchModel(this);
        // Passing this registers it as the InformationView, so advisory results arrive in
        // getListSuccess and getListFail rather than through SearchModel.
        mPresenter = new InformationPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTopTable();
    }

    private void initTopTable() {

    }

    /**
     * Returns false without navigating when the text is null or empty, so the caller can react;
     * true means navigation was requested.
     */
    public boolean searchResultActivity(String topSearchData) {
        boolean canStart = false;
        if (!TextUtils.isEmpty(topSearchData)) {
            ARouter.getInstance().build("/visitor/searchResult")
                    .withString("searchData", topSearchData)
                    .navigation(getContext());
            canStart = true;
        }
        return canStart;
    }


    public void requestSearchData(int sType, String request) {
        // History is saved before dispatch, so a query with an unknown type code is still recorded
        // even though the default branch sends nothing.
        setHistoryData(sType, request);
        switch (sType) {
            case SearchModel.APPRAISER_TYPE: {
                searchModel.requestAppraiserSearch(request);
                break;
            }
            case SearchModel.AUCTION_TYPE: {
                searchModel.requestAuctionSearch(request);
                break;
            }
            case SearchModel.SHOP_TYPE: {
                searchModel.requestShopSearch(request);
                break;
            }
            case SearchModel.GOODS_TYPE: {
                searchModel.requestGoodsSearch(request);
                break;
            }
            case SearchModel.ADVISORY_TYPE: {
                // Advisory search always requests page 1.
                mPresenter.searchInformationList(1, request);
                break;
            }
            default: {

                break;
            }
        }
    }

    /**
     * Keeps two parallel preference arrays, one of queries and one of their type codes, where
     * index i of one matches index i of the other. The new query goes first, and the older entries
     * follow in saved order, skipping blanks and any text already in the list. Example: saved
     * ["a","b"] with types ["1","2"] and a new query "b" of type 3 give ["b","a"] and ["3","1"].
     */
    private void setHistoryData(int sType, String request) {
        List temp = new ArrayList();
        temp.add(request);
        String[] strings = PrefUtil.getStringArray("homeSearchHistory");
        List tempData = new ArrayList();
        tempData.add(String.valueOf(sType));
        String[] typesData = PrefUtil.getStringArray("homeSearchTypeHistory");
        for (int i = 0; i < strings.length; i++) {
            if (!temp.contains(strings[i]) && !"".equals(strings[i])) {
                temp.add(strings[i]);
                // typesData must be at least as long as strings; both arrays are always written
                // together here, so their lengths stay equal.
                tempData.add(typesData[i]);
            }
        }
        String[] newData = new String[temp.size()];
        temp.toArray(newData);
        PrefUtil.setStringArray("homeSearchHistory", newData);
        newData = new String[tempData.size()];
        tempData.toArray(newData);
        PrefUtil.setStringArray("homeSearchTypeHistory", newData);
    }

    public void setNoThingSearchView(boolean hasThing) {
        getView().setNoThingSearchView(hasThing);
    }

    public void searchFailed(String message) {
        getView().searchFailed(message);
    }

    public void setShopSearchData(List<HomeShopSearch.HomeShopSearchBean> data) {
        getView().setShopSearchData(data);
    }

    public void setGoodsSearchData(List<HomeGoodsSearch.HomeGoodsSearchBean> data) {
        getView().setGoodsSearchData(data);
    }

    public void setApprasterSearchData(List<KampoProfessorBean> data) {
        getView().setApprasterSearchData(data);
    }

    public void setAuctionSearchData(List<RecommendBean.DataBean> data) {
        getView().setAuctionSearchData(data);
    }

    @Override
    public void getListSuccess(ResponseData<List<InformationData>> data) {
        // Only the list is forwarded; the response code is not checked here.
        getView().setAdvisorySearchData(data.getData());
    }

    @Override
    public void getListFail(String msg) {
        searchFailed(msg);
    }

    /**
     * Left empty: advisory search only ever asks for page 1, so more-loading callbacks have
     * nothing to show.
     */
    @Override
    public void loadMoreEnd() {

    }

    @Override
    public void loadMoreListSuccess(ResponseData<List<InformationData>> data) {

    }
}
