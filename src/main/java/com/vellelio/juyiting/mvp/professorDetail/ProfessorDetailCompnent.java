/*
 * Declares the injection contract for the detail screen, using ProfessorDetailModule as its only
 * module; DaggerProfessorDetailCompnent implements it.
 */
package com.vellelio.juyiting.mvp.professorDetail;

import com.vellelio.juyiting.activity.ProfessorDetailActivity;

import dagger.Component;

/**
 * ================================================
 * 该类是一个注解类,通过注解@Component 帮助Dagger2将Presenter,Model和Activity建立关联
 * <p>
 * ================================================
 */

@Component(modules = ProfessorDetailModule.class)
public interface ProfessorDetailCompnent {
    /**
     * Fills the activity's injected fields, here its presenter.
     */
    void injects(ProfessorDetailActivity professorDetailActivity);
}
