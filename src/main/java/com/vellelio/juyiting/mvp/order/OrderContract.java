/*
 * Groups the interfaces of the order screen. The view also handles clicks and receives the tab
 * list, and the presenter and model interfaces are empty markers.
 */
package com.vellelio.juyiting.mvp.order;

import android.view.View;

import com.jalraZo.mvpbasemodule.fragment.PageItem;
import com.jalraZo.mvpbasemodule.mvp.IView;

import java.util.List;

public class OrderContract {

    public interface IOrderView extends IView,View.OnClickListener{
        void setBottomTabs(List<PageItem> items);
    }

    public interface IOrderPresenter{

    }

    public interface IOrderModule{

    }
}
