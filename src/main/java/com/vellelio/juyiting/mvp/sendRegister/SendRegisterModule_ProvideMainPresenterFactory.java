/*
 * Supplies the send-register screen's presenter to dependency injection from the
 * SendRegisterModule it holds; the module is asked on each get, and a null answer fails at once
 * instead of being injected.
 */
package com.vellelio.juyiting.mvp.sendRegister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendRegisterModule_ProvideMainPresenterFactory implements Factory<SendRegisterPresenter> {
  private final SendRegisterModule module;

  public SendRegisterModule_ProvideMainPresenterFactory(SendRegisterModule module) {
    this.module = module;
  }

  @Override
  public SendRegisterPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; nothing on it runs until get or the proxy is called.
   */
  public static Factory<SendRegisterPresenter> create(SendRegisterModule module) {
    return new SendRegisterModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link SendRegisterModule#provideMainPresenter()}. */
  public static SendRegisterPresenter proxyProvideMainPresenter(SendRegisterModule instance) {
    return instance.provideMainPresenter();
  }
}
