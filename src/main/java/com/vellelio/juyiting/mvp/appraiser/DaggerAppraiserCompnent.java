package com.vellelio.juyiting.mvp.appraiser;

import com.vellelio.juyiting.activity.SelectAppraiserActivity;
import com.vellelio.juyiting.activity.SelectAppraiserActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
        value = "dagger.internal.codegen.ComponentProcessor",
        comments = "https://google.github.io/dagger"
)
public final class DaggerAppraiserCompnent implements AppraiserCompnent {
  private Provider<AppraiserPresenter> provideMainPresenterProvider;

  private MembersInjector<SelectAppraiserActivity> selectAppraiserActivityMembersInjector;

  private DaggerAppraiserCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideMainPresenterProvider =
        AppraiserModule_ProvideMainPresenterFactory.create(builder.appraiserModule);

    this.selectAppraiserActivityMembersInjector =
        SelectAppraiserActivity_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(SelectAppraiserActivity onlineAuctionActivity) {
    selectAppraiserActivityMembersInjector.injectMembers(onlineAuctionActivity);
  }

  public static final class Builder {
    private AppraiserModule appraiserModule;

    private Builder() {}

    public AppraiserCompnent build() {
      if (appraiserModule == null) {
        throw new IllegalStateException(AppraiserModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppraiserCompnent(this);
    }

    public Builder appraiserModule(AppraiserModule appraiserModule) {
      this.appraiserModule = Preconditions.checkNotNull(appraiserModule);
      return this;
    }
  }
}
