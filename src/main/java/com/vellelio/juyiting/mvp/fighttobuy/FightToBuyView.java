/*
 * Callbacks the group-buy presenter uses to deliver a page of goods or an error message.
 */
package com.vellelio.juyiting.mvp.fighttobuy;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.GroupGoodsBean;

import java.util.List;

public interface FightToBuyView extends IView {
    void requestDataFail(String message);
    void getDataSuccess(List<GroupGoodsBean> data);
}
