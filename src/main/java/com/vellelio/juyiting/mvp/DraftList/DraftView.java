/*
 * Callbacks from the draft presenter; deleteSingleDraftSuccess gets back the list index the caller
 * passed in, not a draft id.
 */
package com.vellelio.juyiting.mvp.DraftList;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.bean.DraftListBean;

public interface DraftView extends IView, IViewStatusTip {

    void requestDraftListSuccess(DraftListBean draftList);

    void requestDraftListFail();

    void deleteAllDraftSuccess();

    void deleteSingleDraftSuccess(int position);

}
