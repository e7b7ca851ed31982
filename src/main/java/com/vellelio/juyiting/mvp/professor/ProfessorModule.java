/*
 * Dagger module that builds one ProfessorPresenter for the given view when constructed and returns
 * that same instance from each provide call.
 */
package com.vellelio.juyiting.mvp.professor;

import dagger.Provides;

@dagger.Module
public class ProfessorModule {
    private ProfessorPresenter mPresent;

    public ProfessorModule(ProfessorContract.IProfessorView view) {
        mPresent = new ProfessorPresenter(view);
    }

    @Provides
    ProfessorPresenter provideMainPresenter() {
        return mPresent;
    }
}
