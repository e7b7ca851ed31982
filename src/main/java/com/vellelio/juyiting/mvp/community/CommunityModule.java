/*
 * Dagger module that builds one CommunityPresenter for the given view at construction and returns
 * that same instance from its provider method.
 */
package com.vellelio.juyiting.mvp.community;

import dagger.Module;
import dagger.Provides;

@Module
public class CommunityModule {

    private CommunityPresenter mPresent;

    public CommunityModule(CommunityContract.ICommunityView view){
        mPresent = new CommunityPresenter(view);
    }

    @Provides
    CommunityPresenter provideMainPresenter(){
        return mPresent;
    }
}
