/*
 * Callbacks for the outcome of submitting a review, each carrying a message string.
 */
package com.vellelio.juyiting.mvp.goodsComment;

import com.jalraZo.mvpbasemodule.mvp.IView;

public interface CommentView extends IView {
    /**
     * 提交评论成功
     */
    void requestGoodsCommentSuccess(String message);

    /**
     * 提交评论失败
     */
    void requestGoodsCommentFail(String message);
}
