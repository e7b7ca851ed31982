/*
 * Dagger module that creates one presenter for the given view when it is constructed, and returns
 * that same instance each time it is provided.
 */
package com.vellelio.juyiting.mvp.kampoHistory;

import dagger.Module;
import dagger.Provides;

@Module
public class KampoHistoryModule {
    private KampoHistoryPresenter mPresent;

    public KampoHistoryModule(KampoHistoryContract.IKampoHistoryView iView) {
        mPresent = new KampoHistoryPresenter(iView);
    }

    @Provides
    KampoHistoryPresenter provideMainPresenter() {
        return mPresent;
    }
}
