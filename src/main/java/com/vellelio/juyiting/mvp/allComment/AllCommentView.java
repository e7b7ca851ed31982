/*
 * Receives the CommentBean for a requested comment page, or the failure message.
 */
package com.vellelio.juyiting.mvp.allComment;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.CommentBean;

public interface AllCommentView extends IView {
    void requestAllCommentSuccess(CommentBean data);
    void requestAllCommentFailed(String msg);
}
