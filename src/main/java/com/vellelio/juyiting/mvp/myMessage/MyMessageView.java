/*
 * Callbacks a MyMessageView receives: first-page and next-page message lists, an order status
 * string, or an error message for each of those three requests.
 */
package com.vellelio.juyiting.mvp.myMessage;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.pojo.MessageBean;

import java.util.List;

public interface MyMessageView extends IView {
    void requestDataSuccess(List<MessageBean> objects);

    void requestDataFailed(String message);

    void requestMoreDataSuccess(List<MessageBean> objects);

    void requestMoreDataFailed(String message);

    void getOrderStatusSuccess(String data);

    void getOrderStatusFailed(String message);
}
