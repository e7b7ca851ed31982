/*
 * Dagger component with a single method, which injects the consign-sale activity using the
 * presenter that ConsignSaleModule provides.
 */
package com.vellelio.juyiting.mvp.consign;

import com.vellelio.juyiting.activity.ConsignSaleActivity;

import dagger.Component;

@Component(modules = {ConsignSaleModule.class})
public interface ConsignSaleCompnent {

    void injects(ConsignSaleActivity activity);

}
