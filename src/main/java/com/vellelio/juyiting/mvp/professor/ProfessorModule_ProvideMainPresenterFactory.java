package com.vellelio.juyiting.mvp.professor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfessorModule_ProvideMainPresenterFactory implements Factory<ProfessorPresenter> {
  private final ProfessorModule module;

  public ProfessorModule_ProvideMainPresenterFactory(ProfessorModule module) {
    this.module = module;
  }

  @Override
  public ProfessorPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfessorPresenter> create(ProfessorModule module) {
    return new ProfessorModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link ProfessorModule#provideMainPresenter()}. */
  public static ProfessorPresenter proxyProvideMainPresenter(ProfessorModule instance) {
    return instance.provideMainPresenter();
  }
}
