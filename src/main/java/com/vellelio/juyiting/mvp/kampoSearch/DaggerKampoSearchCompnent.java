/*
 * Connects a KampoSearchActivity to its presenter. The Builder takes the required
 * KampoSearchModule, and build() creates the component. initialize then passes the module's
 * presenter provider to the activity's members injector, and injects() hands the activity to that
 * injector. build() throws IllegalStateException if no module was supplied.
 */
package com.vellelio.juyiting.mvp.kampoSearch;

import com.vellelio.juyiting.activity.KampoSearchActivity;
import com.vellelio.juyiting.activity.KampoSearchActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKampoSearchCompnent implements KampoSearchCompnent {
  /**
   * Backed by the module's provideMainPresenter, which returns one stored presenter, so every
   * injection from this component receives that same instance.
   */
  private Provider<KampoSearchPresenter> provideMainPresenterProvider;

  private MembersInjector<KampoSearchActivity> kampoSearchActivityMembersInjector;

  private DaggerKampoSearchCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideMainPresenterProvider =
        KampoSearchModule_ProvideMainPresenterFactory.create(builder.kampoSearchModule);

    this.kampoSearchActivityMembersInjector =
        KampoSearchActivity_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(KampoSearchActivity activity) {
    kampoSearchActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private KampoSearchModule kampoSearchModule;

    private Builder() {}

    public KampoSearchCompnent build() {
      // The module is null only when kampoSearchModule(...) was never called, because that setter
      // rejects null through checkNotNull.
      if (kampoSearchModule == null) {
        throw new IllegalStateException(KampoSearchModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerKampoSearchCompnent(this);
    }

    public Builder kampoSearchModule(KampoSearchModule kampoSearchModule) {
      this.kampoSearchModule = Preconditions.checkNotNull(kampoSearchModule);
      return this;
    }
  }
}
