/*
 * Dagger module that creates one ProfessorApplyPresenter for the given view when constructed and
 * returns that same instance each time Dagger asks for one.
 */
package com.vellelio.juyiting.mvp.professorApply;

import dagger.Provides;

@dagger.Module
public class ProfessorApplyModule {
    private ProfessorApplyPresenter mPresent;

    public ProfessorApplyModule(ProfessorApplyContract.IProfessorView view) {
        mPresent = new ProfessorApplyPresenter(view);
    }

    @Provides
    ProfessorApplyPresenter provideMainPresenter() {
        return mPresent;
    }
}
