/*
 * Groups the view and model interfaces for the Kampo screen. The view also acts as its list
 * adapter's item-click listener. The model exposes the paged expert request that the presenter
 * drives.
 */
package com.vellelio.juyiting.mvp.kampo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.bean.KampoProfessorBean;

import java.util.List;

public class KampoContract {
    public interface IKampoView extends IView, BaseQuickAdapter.OnItemClickListener {
        void setItemData(List<KampoProfessorBean> data);

        void addItemData(List<KampoProfessorBean> data);

        void addItemData(List<KampoProfessorBean> data, int position);

        void onRefreshEnd();

        void setKampoCategoryData(List<KampoCategory> data);

    }

    public interface IKampoModule {
        public void requestKampoProfessor(int flag,int pageSize);
    }
}
