/*
 * Dagger component whose builder and create() both return an instance holding no state. injects()
 * performs a no-op member injection, so a LoginActivity receives nothing from it. The builder's
 * loginModule only null-checks its argument and discards it.
 */
package com.vellelio.juyiting.mvp.login;

import com.vellelio.juyiting.activity.LoginActivity;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerLoginCompnent implements LoginCompnent  {
  private DaggerLoginCompnent(Builder builder) {  }
  
  public static Builder builder() {  
    return new Builder();
  }
  
  public static LoginCompnent create() {  
    return new Builder().build();
  }

  @Override
  public void injects(LoginActivity activity) {
    MembersInjectors.<LoginActivity>noOp().injectMembers(activity);
  }

  public static final class Builder {
    private Builder() {  }
    
    @Deprecated
    public Builder loginModule(LoginModule loginModule) {
      Preconditions.checkNotNull(loginModule);
      return this;
    }
    
    public LoginCompnent build() {
      return new DaggerLoginCompnent(this);
    }
  }
}
