/*
 * Lists the callbacks the professor detail screen must implement and the one request its model
 * must provide.
 */
package com.vellelio.juyiting.mvp.professorDetail;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.ProfessorDetail;

/**
 * ================================================
 * 规定View和Model层需要实现的方法
 * <p>
 * ================================================
 */
public class ProfessorDetailContract {
    /**
     * View层需要实现的接口
     */
    public interface IProfessorDetailView extends IView {

        void onDetailLoadSucceed(ProfessorDetail data);

        /**
         * Part of the view contract, though the model shown never reaches it.
         */
        void onDetailLoadFailed();
    }


    public interface IProfessorDetailModule {
        void requestProfessorDetail();
    }
}
