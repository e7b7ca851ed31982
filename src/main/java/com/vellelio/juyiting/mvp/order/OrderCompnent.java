/*
 * Dagger component declaring injection into MyOrderActivity, with OrderModule as its module.
 */
package com.vellelio.juyiting.mvp.order;

import com.vellelio.juyiting.activity.MyOrderActivity;

import dagger.Component;

@Component(modules = OrderModule.class)
public interface OrderCompnent {
    void injects(MyOrderActivity activity);
}
