/*
 * Groups the callbacks the category screen must implement and the one request its model must
 * offer.
 */
package com.vellelio.juyiting.mvp.professorCategory;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.KampoCategory;

import java.util.List;

/**
 * ================================================
 * 规定View和Model层需要实现的方法
 * <p>
 * ================================================
 */
public class ProfessorCategoryContract {
    /**
     * View层需要实现的接口
     */
    public interface IProfessorCategoryView extends IView {

        void onCategoryLoadSucceed(List<KampoCategory> data);

        void onCategoryLoadFailed();

        /**
         * The presenter calls this after both the success and the failure callback, so a refresh
         * indicator is closed either way.
         */
        void onRefreshEnd();
    }


    public interface IProfessorCategoryModule {
        void requestProfessorCategory();
    }
}
