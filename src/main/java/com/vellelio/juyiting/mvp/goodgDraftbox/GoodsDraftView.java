/*
 * Callbacks the draft-box presenter uses for list loading and deletions, also extending
 * IViewStatusTip. deleteSingleDraftSuccess gets back the position the caller gave to the delete
 * request.
 */
package com.vellelio.juyiting.mvp.goodgDraftbox;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.bean.GoodsDraftListBean;

public interface GoodsDraftView extends IView, IViewStatusTip {
    /**
     * 获取列表成功
     */
    void requestGoodsDraftListSuccess(GoodsDraftListBean goodsStatusBean);

    /**
     * 获取列表失败
     */
    void requestGoodsDraftListFail();
    /**
     * 删除单个草稿成功
     */
    void deleteSingleDraftSuccess(int position);

    /**
     * 删除全部草稿成功
     */
    void deleteAllDraftSuccess();
}
