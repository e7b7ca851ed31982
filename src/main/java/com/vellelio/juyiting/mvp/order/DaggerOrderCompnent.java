/*
 * Dagger-style implementation of OrderCompnent in which nothing is actually injected. builder()
 * and create() both produce a component whose injects call runs a no-op members injector on
 * MyOrderActivity. The Builder accepts an OrderModule only to reject null, and then discards it.
 */
package com.vellelio.juyiting.mvp.order;

import com.vellelio.juyiting.activity.MyOrderActivity;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerOrderCompnent implements OrderCompnent {

  private DaggerOrderCompnent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  public static OrderCompnent create() {
    return new Builder().build();
  }

  @Override
  public void injects(MyOrderActivity activity) {
      // The no-op injector leaves every field of the activity untouched.
      MembersInjectors.<MyOrderActivity>noOp().injectMembers(activity);
  }

  public static final class Builder {
    private Builder() {}

    @Deprecated
    public Builder orderModule(OrderModule orderModule) {
      Preconditions.checkNotNull(orderModule);
      return this;
    }

    public OrderCompnent build() {
      return new DaggerOrderCompnent(this);
    }
  }
}
