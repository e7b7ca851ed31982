/*
 * Dagger module that builds one ShopListPresenter for the given view and returns that same
 * instance on every provide call.
 */
package com.vellelio.juyiting.mvp.shoplist;

import dagger.Module;
import dagger.Provides;

@Module
public class ShopListModule {
	private ShopListPresenter mPresent;
	public ShopListModule(ShopListContract.IShopListView view){
		mPresent = new ShopListPresenter(view);
	}

	@Provides
	ShopListPresenter provideMainPresenter(){
		return mPresent;
	}
}
