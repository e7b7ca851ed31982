/*
 * Receives appraisal square pages: setAppraisalList gets the page number and its items, and
 * getAppraisalListFail gets only the page that failed.
 */
package com.vellelio.juyiting.mvp.appraisalsquare;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.AppraisalSquareBean;

import java.util.List;

public interface AppraisalSquareView extends IView {
    void setAppraisalList(int page, List<AppraisalSquareBean> appraisalList);
    void getAppraisalListFail(int page);
}
