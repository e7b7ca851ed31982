/*
 * Callbacks for WithDrawRecordPresenter: one for the first page, one for later pages, and a shared
 * failure message.
 */
package com.vellelio.juyiting.mvp.withDrawRecord;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.WithDrawBean;

public interface WithDrawRecordView extends IView {
    
    void requestWithDrawSuccess(WithDrawBean withDrawBean);
    void requestLoadMoreWithDrawSuccess(WithDrawBean withDrawBean);
    
    void requestWithDrawFail(String msg);
}
