/*
 * Callbacks a margin money screen implements: the summary, a first page, further pages to append,
 * an error message, and the end of paging.
 */
package com.vellelio.juyiting.mvp.ensureMoney;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.EnsureMoneyBean;
import com.vellelio.juyiting.bean.EnsureMoneyRecord;

import java.util.List;

public interface EnsureMoneyView extends IView {

    void getMoneySuccess(EnsureMoneyBean bean);
    void getListSuccess(List<EnsureMoneyRecord> data);

    void addListSuccess(List<EnsureMoneyRecord> list);
    void requestDataFail(String msg);

    void loadMoreEnd();
}
