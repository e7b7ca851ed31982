package com.vellelio.juyiting.mvp.main;

import com.vellelio.juyiting.activity.MainActivity;
import com.vellelio.juyiting.activity.MainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component implementation that injects MainActivity with the presenter held by a MainModule.
 */
public final class DaggerMainCompnent implements MainCompnent {
  private Provider<MainPresenter> provideMainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideMainPresenterProvider =
        MainModule_ProvideMainPresenterFactory.create(builder.mainModule);

    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(MainActivity pActivity) {
    mainActivityMembersInjector.injectMembers(pActivity);
  }

  public static final class Builder {
    private MainModule mainModule;

    private Builder() {}

    public MainCompnent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainCompnent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }
  }
}
