/*
 * Groups the MVP contracts for the main screen. Only the view interface declares methods;
 * MainPresenter uses them to pass on bottom tabs, unread counts, user info and shop status. The
 * model and presenter interfaces are empty.
 */
package com.vellelio.juyiting.mvp.main;

import com.jalraZo.mvpbasemodule.fragment.PageItem;
import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.MessageNewModel;
import com.vellelio.juyiting.bean.ShopStatusBean;
import com.vellelio.juyiting.bean.UserData;

import java.util.List;

public class MainContract {
    public interface IMainView extends IView {
        void setBottomTabs(List<PageItem> pPageItems);

        void setCommunityUnReadMessage(MessageNewModel model);

        void getMyInfoSuccess(UserData pUserData);

        /**
         * pUploadPath is the upload route passed through from getApplyShopStatus.
         */
        void getApplyStatusSuccess(ShopStatusBean pShopStatusBean, String pUploadPath);

        /**
         * Called when the user-info request fails, through MainPresenter.getMyInfoFail().
         */
        void getMyInfoFail();
    }

    public interface IMainModule {

    }

    public interface IMainPresenter {

    }
}
