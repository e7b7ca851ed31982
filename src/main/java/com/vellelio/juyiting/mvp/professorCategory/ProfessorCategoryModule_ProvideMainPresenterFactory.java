package com.vellelio.juyiting.mvp.professorCategory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfessorCategoryModule_ProvideMainPresenterFactory implements Factory<ProfessorCategoryPresenter> {
  private final ProfessorCategoryModule module;

  public ProfessorCategoryModule_ProvideMainPresenterFactory(ProfessorCategoryModule module) {
    this.module = module;
  }

  @Override
  public ProfessorCategoryPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMainPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfessorCategoryPresenter> create(ProfessorCategoryModule module) {
    return new ProfessorCategoryModule_ProvideMainPresenterFactory(module);
  }

  /** Proxies {@link ProfessorCategoryModule#provideMainPresenter()}. */
  public static ProfessorCategoryPresenter proxyProvideMainPresenter(ProfessorCategoryModule instance) {
    return instance.provideMainPresenter();
  }
}
