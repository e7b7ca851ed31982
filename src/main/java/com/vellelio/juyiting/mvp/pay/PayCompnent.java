/*
 * Dagger component declaration that uses PayModule to inject a PayActivity.
 */
package com.vellelio.juyiting.mvp.pay;

import com.vellelio.juyiting.activity.PayActivity;

import dagger.Component;

@Component(modules = PayModule.class)
public interface PayCompnent {
    void injects(PayActivity Activity);
}
