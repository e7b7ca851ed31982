/*
 * Dagger module that builds one PayPresenter for the given view in its constructor and returns
 * that same instance every time it is provided.
 */
package com.vellelio.juyiting.mvp.pay;

import dagger.Provides;

@dagger.Module
public class PayModule {

  private PayPresenter mPresent;


  public PayModule(PayContract.IPayView view) {
    // The presenter is created as soon as the module is constructed, so the view must be available
    // at that point.
    this.mPresent = new PayPresenter(view);
  }

  @Provides
  PayPresenter provideMainPresenter() {

    return mPresent;
  }
}
