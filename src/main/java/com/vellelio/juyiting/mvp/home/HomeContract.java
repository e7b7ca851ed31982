package com.vellelio.juyiting.mvp.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.HomeFragmentItemBean;

import java.util.List;

import q.rorbin.badgeview.Badge;

/**
 * The home screen's rows: the view holds them by position, the presenter fills them.
 */
public class HomeContract {

    public interface IHomeView extends IView, BaseQuickAdapter.OnItemClickListener, Badge.OnDragStateChangedListener {
        void setBanner(List data);

        void setItemData(List<HomeFragmentItemBean> data);

        void setItemData(int position, HomeFragmentItemBean data);

        void addItemData(List<HomeFragmentItemBean> data);

        void addItemData(HomeFragmentItemBean data, int position);

        HomeFragmentItemBean getItemData(int position);

        void onRefreshEnd();

        void setEnv(boolean isEnv);
    }

    public interface IHomePresenter {
        void setBannerData(List<APPBannerData> list);

        void setAuctionsData(List<HomeFragmentItemBean> list);
    }

    public interface IHomeModel {
        void requestHomeLike();

        void requestHomeAuction();

        void getUnReadCount();
    }
}
