/*
 * Dagger component contract with one entry point that fills a ProfessorActivity using
 * ProfessorModule.
 */
package com.vellelio.juyiting.mvp.professor;

import com.vellelio.juyiting.activity.ProfessorActivity;

import dagger.Component;

@Component(modules = ProfessorModule.class)
public interface ProfessorCompnent {
    void injects(ProfessorActivity activity);
}
