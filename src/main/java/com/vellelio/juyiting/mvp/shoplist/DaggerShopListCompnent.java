/*
 * Dagger component that injects a ShopListActivity with the presenter held by a ShopListModule.
 * The Builder must be given the module before build() is called. initialize() then wraps the
 * module's provide method in a provider factory and hands that provider to the activity's members
 * injector. Each injects() call runs that injector on the given activity.
 */
package com.vellelio.juyiting.mvp.shoplist;

import com.vellelio.juyiting.activity.ShopListActivity;
import com.vellelio.juyiting.activity.ShopListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShopListCompnent implements ShopListCompnent {
	private Provider<ShopListPresenter> provideMainPresenterProvider;
	private MembersInjector<ShopListActivity> shopListActivityMembersInjector;

	private DaggerShopListCompnent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {
		// The provider is created first because the members injector is built from it.
		this.provideMainPresenterProvider = ShopListModule_ProvideMainPresenterFactory.create(builder.shopListModule);
		this.shopListActivityMembersInjector = ShopListActivity_MembersInjector.create(provideMainPresenterProvider);
	}

	@Override
	public void injects(ShopListActivity activity) {
		shopListActivityMembersInjector.injectMembers(activity);
	}

	public static final class Builder {
		private ShopListModule shopListModule;

		private Builder() {
		}

		public ShopListCompnent build() {
			// Without a module there is no source for the presenter, so build fails at once
			// instead of at injection.
			if (shopListModule == null) {
				throw new IllegalStateException(ShopListModule.class.getCanonicalName() + " must be set");
			}
			return new DaggerShopListCompnent(this);
		}

		public Builder shopListModule(ShopListModule shopListModule) {
			// A null module is rejected here with an exception rather than later in build.
			this.shopListModule = Preconditions.checkNotNull(shopListModule);
			return this;
		}
	}
}
