/*
 * Groups the search screen's contracts. The model side takes a search string. The view gets list
 * results or failure signals for three flows: search, browsing one category, and loading the
 * category list. The view also acts as the list adapter's item click listener.
 */
package com.vellelio.juyiting.mvp.kampoSearch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.bean.KampoProfessorBean;

import java.util.List;

public class KampoSearchContract {

    public interface IKampoSearchModule {
        void requestKampoSearch(String content);
    }

    public interface IKampoSearchView extends IView, BaseQuickAdapter.OnItemClickListener {
        void onSearchSucceed(List<KampoProfessorBean> list);
        void onCategorySucceed(List<KampoProfessorBean> data);
        void onCategoryLoadSucceed(List<KampoCategory> data);
        void onSearchFiled();
        void onCategoryFiled();
        void onCategoryLoadFailed();
        void showDialog();

    }
}
