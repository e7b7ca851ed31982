package com.vellelio.juyiting.mvp.professorApply;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfessorApplyModule_ProvideMainPresenterFactory implements Factory<ProfessorApplyPresenter> {
  private final ProfessorApplyModule module;

  public ProfessorApplyModule_ProvideMainPresenterFactory(ProfessorApplyModule module) {
    this.module = module;
  }

  @Override
  public ProfessorApplyPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfessorApplyPresenter> create(ProfessorApplyModule module) {
    return new ProfessorApplyModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link ProfessorApplyModule#provideMainPresenter()}. */
  public static ProfessorApplyPresenter proxyProvideMainPresenter(ProfessorApplyModule instance) {
    return instance.provideMainPresenter();
  }
}
