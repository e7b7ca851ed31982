/*
 * Model for the order screen that holds its presenter through BaseModel. It adds no requests or
 * state.
 */
package com.vellelio.juyiting.mvp.order;

import com.jalraZo.mvpbasemodule.mvp.BaseModel;

public class OrderModel extends BaseModel<OrderPresenter> implements OrderContract.IOrderModule{
    public OrderModel(OrderPresenter presenter) {
        super(presenter);
    }
}
