/*
 * Callbacks for the consult-history presenter: the unwrapped list of history records, or the
 * failure message text.
 */
package com.vellelio.juyiting.mvp.cousultHistory;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.ConsultHistoryBean;

import java.util.List;

public interface ConsultHistoryView extends IView {

    void requestDataSuccess(List<ConsultHistoryBean> data);

    void requestDataFail(String messageNet);
}
