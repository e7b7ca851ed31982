/*
 * Callbacks for the review list, split between the first page and later pages so each kind of load
 * reports success or an error message on its own.
 */
package com.vellelio.juyiting.mvp.goodsComment;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.pojo.AppraiseBean;

import java.util.List;

public interface GoodsCommentView extends IView {
    /**
     * 获取评论成功
     */
    void getCommentDataSucccess(List<AppraiseBean> commentBeans);
    /**
     * 获取更多评论成功
     */
    void getMoreCommentDataSucccess(List<AppraiseBean> commentBeans);

    /**
     * 获取评论失败
     */
    void getCommentDataFaild(String errorMsg);
    /**
     * 获取更多评论失败
     */
    void getMoreCommentDataFaild(String errorMsg);
}
