/*
 * Callbacks KampoCommentPresenter uses to deliver the "my" or "other" comment list, or a failure
 * message, to the screen.
 */
package com.vellelio.juyiting.mvp.kampoComment;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.CommentKampoBean;

import java.util.List;

public interface KampoCommentView extends IView {

    void getMyCommentSuccess(List<CommentKampoBean> body);
    void getMyCommentFailed(String msg);

    void getOtherCommentSuccess(List<CommentKampoBean> body);
    void getOtherCommentFailed(String msg);


}
