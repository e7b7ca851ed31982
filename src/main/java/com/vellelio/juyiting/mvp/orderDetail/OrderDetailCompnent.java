/*
 * Dagger component declaring injection into OrderDetailActivity, using OrderDetailModule as its
 * module.
 */
package com.vellelio.juyiting.mvp.orderDetail;

import com.vellelio.juyiting.activity.OrderDetailActivity;

import dagger.Component;

@Component(modules = OrderDetailModule.class)
public interface OrderDetailCompnent {
    void injects(OrderDetailActivity activity);
}
