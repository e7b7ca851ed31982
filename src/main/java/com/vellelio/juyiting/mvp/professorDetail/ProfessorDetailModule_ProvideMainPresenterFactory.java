package com.vellelio.juyiting.mvp.professorDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfessorDetailModule_ProvideMainPresenterFactory implements Factory<ProfessorDetailPresenter> {
  private final ProfessorDetailModule module;

  public ProfessorDetailModule_ProvideMainPresenterFactory(ProfessorDetailModule module) {
    this.module = module;
  }

  @Override
  public ProfessorDetailPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfessorDetailPresenter> create(ProfessorDetailModule module) {
    return new ProfessorDetailModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link ProfessorDetailModule#provideMainPresenter()}. */
  public static ProfessorDetailPresenter proxyProvideMainPresenter(ProfessorDetailModule instance) {
    return instance.provideMainPresenter();
  }
}
