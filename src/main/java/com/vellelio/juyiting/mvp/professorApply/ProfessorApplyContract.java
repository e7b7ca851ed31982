/*
 * Declares the callbacks the ProfessorApplyActivity screen must implement for category loading and
 * form submission outcomes, and also extends IViewStatusTip. The model interface declares no
 * methods, so the presenter calls ProfessorApplyModel's request methods through the concrete
 * class.
 */
package com.vellelio.juyiting.mvp.professorApply;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.bean.KampoCategory;

import java.util.List;

public class ProfessorApplyContract {
    /**
     * View层接口
     */
    public interface IProfessorView extends IView, IViewStatusTip {

        /**
         * 获取品类数据成功
         *
         * @param categories
         */
        void getCategoryDataSuccess(List<KampoCategory> categories);

        /**
         * 获取分类数据失败
         */
        void getCategoryDataFailed();

        /**
         * 提交信息成功
         */
        void commitSuccess();

        /**
         * 提交信息失败
         */
        void commitFailed();

    }

    /**
     * model层接口
     */
    public interface IProfessorModule {

    }
}
