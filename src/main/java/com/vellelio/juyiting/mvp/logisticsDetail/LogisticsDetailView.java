/*
 * View callback that receives the data part of a logistics response once its code has been
 * checked.
 */
package com.vellelio.juyiting.mvp.logisticsDetail;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.LogisticsModel;

public interface LogisticsDetailView extends IView {
    void getLogisticsDataSuccess(LogisticsModel.DataBean dataBean);
}
