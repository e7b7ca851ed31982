/*
 * Dagger component contract with a single entry point that injects a ProfessorApplyActivity using
 * ProfessorApplyModule.
 */
package com.vellelio.juyiting.mvp.professorApply;

import com.vellelio.juyiting.activity.ProfessorApplyActivity;

import dagger.Component;

@Component(modules = ProfessorApplyModule.class)
public interface ProfessorApplyCompnent {
    void injects(ProfessorApplyActivity activity);
}
