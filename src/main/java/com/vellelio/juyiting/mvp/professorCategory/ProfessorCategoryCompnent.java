/*
 * Declares the injection contract for the category screen, with ProfessorCategoryModule as its
 * only module; DaggerProfessorCategoryCompnent implements it.
 */
package com.vellelio.juyiting.mvp.professorCategory;

import com.vellelio.juyiting.activity.ProfessorCategoryActivity;

import dagger.Component;

/**
 * ================================================
 * 该类是一个注解类,通过注解@Component 帮助Dagger2将Presenter,Model和Activity建立关联
 * <p>
 * ================================================
 */

@Component(modules = ProfessorCategoryModule.class)
public interface ProfessorCategoryCompnent {
    /**
     * Fills the activity's injected fields, here its presenter.
     */
    void injects(ProfessorCategoryActivity professorCategoryActivity);
}
