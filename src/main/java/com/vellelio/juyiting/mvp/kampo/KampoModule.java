/*
 * Creates one KampoPresenter for the given view and supplies that same instance each time a
 * presenter is requested.
 */
package com.vellelio.juyiting.mvp.kampo;

import dagger.Provides;

@dagger.Module
public class KampoModule {

   private KampoPresenter mPresent;

    public KampoModule(KampoContract.IKampoView view) {
        mPresent = new KampoPresenter(view);
    }

    @Provides KampoPresenter provideMainPresenter() {

        return mPresent;

    }
}
