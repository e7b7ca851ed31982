/*
 * Groups the interfaces of the appraiser picker. The presenter side receives either a page result
 * or an error message from the model. The view side extends the pay popup's click listener and the
 * adapter's check listener, alongside the list and loading calls. IAppraiserModule declares
 * nothing.
 */
package com.vellelio.juyiting.mvp.appraiser;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.adapter.AppraiseAdapter;
import com.vellelio.juyiting.bean.AppraiserRespons;
import com.vellelio.juyiting.widget.PayPopwindowLayout;

import java.util.List;

public class AppraiserContract {
    public interface IAppraiserModule {

    }

    public interface IAppraiserPresenter {
        void commitSucess(AppraiserRespons respons);
        void commitFailed(String message);
    }

    public interface IAppraiserView extends IView, PayPopwindowLayout.OnPlayClickListener, IViewStatusTip,
            AppraiseAdapter.OnCheckListener {
        /**
         * setData replaces the list with a first page, while addData appends a later one;
         * AppraiserPresenter picks between them by page index.
         */
        void setData(List<AppraiserRespons.Appraiser> appraiser);

        void addData(List<AppraiserRespons.Appraiser> appraisers);

        void stopRefreshing();

        void loadCompater();

        void loadEnd();

        /**结束当前页面*/
        void finish();
    }
}
