/*
 * Dagger component declaring injection of ShopListActivity from ShopListModule.
 */
package com.vellelio.juyiting.mvp.shoplist;

import com.vellelio.juyiting.activity.ShopListActivity;

import dagger.Component;

@Component(modules = ShopListModule.class)
public interface ShopListCompnent {
	void injects(ShopListActivity activity);
}
