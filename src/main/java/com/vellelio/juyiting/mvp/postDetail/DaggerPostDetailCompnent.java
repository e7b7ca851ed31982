/*
 * Dagger-generated component that wires PostDetailActivity. The builder requires a
 * PostDetailModule, initialize wraps the module's presenter in a provider, and injects hands that
 * presenter to the activity's members injector.
 */
package com.vellelio.juyiting.mvp.postDetail;

import com.vellelio.juyiting.activity.PostDetailActivity;
import com.vellelio.juyiting.activity.PostDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPostDetailCompnent implements PostDetailCompnent {
  private Provider<PostDetailPresenter> provideMainPresenterProvider;

  private MembersInjector<PostDetailActivity> postDetailActivityMembersInjector;

  private DaggerPostDetailCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() calls into the module, whose provideMainPresenter returns the one presenter it
    // built.
    this.provideMainPresenterProvider =
        PostDetailModule_ProvideMainPresenterFactory.create(builder.postDetailModule);

    this.postDetailActivityMembersInjector =
        PostDetailActivity_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void injects(PostDetailActivity activity) {
    postDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PostDetailModule postDetailModule;

    private Builder() {}

    public PostDetailCompnent build() {
      // build fails fast when no module was set, since the presenter can only come from it. A null
      // module is rejected earlier by checkNotNull.
      if (postDetailModule == null) {
        throw new IllegalStateException(PostDetailModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPostDetailCompnent(this);
    }

    public Builder postDetailModule(PostDetailModule postDetailModule) {
      this.postDetailModule = Preconditions.checkNotNull(postDetailModule);
      return this;
    }
  }
}
