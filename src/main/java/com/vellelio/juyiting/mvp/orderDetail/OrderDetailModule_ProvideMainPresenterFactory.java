package com.vellelio.juyiting.mvp.orderDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailModule_ProvideMainPresenterFactory implements Factory<OrderDetailPresenter> {
  private final OrderDetailModule module;

  public OrderDetailModule_ProvideMainPresenterFactory(OrderDetailModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailPresenter> create(OrderDetailModule module) {
    return new OrderDetailModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link OrderDetailModule#provideMainPresenter()}. */
  public static OrderDetailPresenter proxyProvideMainPresenter(OrderDetailModule instance) {
    return instance.provideMainPresenter();
  }
}
