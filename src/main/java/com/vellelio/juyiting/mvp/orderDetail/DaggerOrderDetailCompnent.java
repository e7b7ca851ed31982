/*
 * Dagger-style OrderDetailCompnent that injects the presenter held by an OrderDetailModule into
 * OrderDetailActivity. The Builder must be given a non-null module before build. The constructor
 * then wires a provider factory over that module and a members injector over that provider.
 * injects delegates to that injector.
 */
package com.vellelio.juyiting.mvp.orderDetail;

import com.vellelio.juyiting.activity.OrderDetailActivity;
import com.vellelio.juyiting.activity.OrderDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderDetailCompnent implements OrderDetailCompnent {
  private Provider<OrderDetailPresenter> provideMainPresenterProvider;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  private DaggerOrderDetailCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the members injector is created from the provider, so the provider must be
   * assigned first.
   */
  private void initialize(final Builder builder) {

    this.provideMainPresenterProvider =
        OrderDetailModule_ProvideMainPresenterFactory.create(builder.orderDetailModule);

    this.orderDetailActivityMembersInjector =
        OrderDetailActivity_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(OrderDetailActivity activity) {
    orderDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private Builder() {}

    public OrderDetailCompnent build() {
      // build fails with IllegalStateException when orderDetailModule was never set, since no
      // default module is created.
      if (orderDetailModule == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailCompnent(this);
    }

    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      // A null module is rejected here, at the setter, rather than at build time.
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
      return this;
    }
  }
}
