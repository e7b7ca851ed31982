/*
 * Builds the PostCardCompnent injector. A Builder must receive a PostCardModule before build().
 * initialize then wires the module's presenter factory into a members injector for
 * PostCardActivity. Each injects call gives the activity that provider. The provider returns the
 * one presenter the module created, so every injection from this component gets the same instance.
 */
package com.vellelio.juyiting.mvp.postcart;

import com.vellelio.juyiting.activity.PostCardActivity;
import com.vellelio.juyiting.activity.PostCardActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPostCardCompnent implements PostCardCompnent {
  private Provider<PostCardPresenter> provideMainPresenterProvider;

  private MembersInjector<PostCardActivity> postCardActivityMembersInjector;

  private DaggerPostCardCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideMainPresenterProvider =
        PostCardModule_ProvideMainPresenterFactory.create(builder.postCardModule);

    this.postCardActivityMembersInjector =
        PostCardActivity_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(PostCardActivity moduleActivity) {
    postCardActivityMembersInjector.injectMembers(moduleActivity);
  }

  public static final class Builder {
    private PostCardModule postCardModule;

    private Builder() {}

    public PostCardCompnent build() {
      // build() fails fast when no module was set, because the presenter provider has no other
      // source.
      if (postCardModule == null) {
        throw new IllegalStateException(PostCardModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPostCardCompnent(this);
    }

    public Builder postCardModule(PostCardModule postCardModule) {
      this.postCardModule = Preconditions.checkNotNull(postCardModule);
      return this;
    }
  }
}
