/*
 * Callbacks for the appraisal detail screen: a success and a failure method for loading comments,
 * and the same pair for posting a comment. Failures carry an error message.
 */
package com.vellelio.juyiting.mvp.appraiseDetail;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.BeanVO.CommentDetailModel;

public interface AppraiseDetailView extends IView {

    void getCommentDataSuccess(CommentDetailModel commentDetailModel);

    void getCommentDataFailed(String message);

    void commentSuccess(String message);

    void commentFailed(String message);
}
