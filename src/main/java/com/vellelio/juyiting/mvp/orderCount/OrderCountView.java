/*
 * Callback through which the order count presenter delivers the fetched OrderCount.
 */
package com.vellelio.juyiting.mvp.orderCount;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.OrderCount;

public interface OrderCountView extends IView{
     void requestCountSuccess(OrderCount orderCount);
}
