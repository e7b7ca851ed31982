/*
 * Groups the interfaces of the search screen. ISearchView receives results, empty-state changes
 * and failure messages, with one setter per search category. ISearchModule lists the four requests
 * SearchModel issues; advisory results reach the view through setAdvisorySearchData by another
 * route. ISearchPresenter declares no members.
 */
package com.vellelio.juyiting.mvp.search;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.HomeGoodsSearch;
import com.vellelio.juyiting.bean.HomeShopSearch;
import com.vellelio.juyiting.bean.InformationData;
import com.vellelio.juyiting.bean.KampoProfessorBean;
import com.vellelio.juyiting.bean.RecommendBean;

import java.util.List;

public class SearchContract {
    public interface ISearchView extends IView {
        void searchFailed(String msg);

        /**
         * SearchModel passes true when a result list is null or empty, so true means show the
         * empty view, despite the parameter name.
         */
        void setNoThingSearchView(boolean hasThing);

        void setShopSearchData(List<HomeShopSearch.HomeShopSearchBean> mShopData);

        void setGoodsSearchData(List<HomeGoodsSearch.HomeGoodsSearchBean> mGoodsData);

        void setApprasterSearchData(List<KampoProfessorBean> mExpertsData);

        void setAuctionSearchData(List<RecommendBean.DataBean> mRecommendData);

        void setAdvisorySearchData(List<InformationData> mInformationData);
    }

    public interface ISearchModule {
        void requestAppraiserSearch(String request);

        void requestAuctionSearch(String request);

        void requestGoodsSearch(String request);

        void requestShopSearch(String request);
    }

    public interface ISearchPresenter {
    }
}
