/*
 * Supplies the presenter to the component. The constructor creates one ProfessorDetailPresenter
 * for the given view, and provideMainPresenter returns that same instance each time, so all
 * injections from one module share it.
 */
package com.vellelio.juyiting.mvp.professorDetail;

import dagger.Provides;

/**
 * ================================================
 * 该类是Dagger2进行依赖注入的中转站
 * <p>
 * ================================================
 */

@dagger.Module
public class ProfessorDetailModule {

    private ProfessorDetailPresenter mPresent;

    public ProfessorDetailModule(ProfessorDetailContract.IProfessorDetailView professorDetailView) {
        this.mPresent = new ProfessorDetailPresenter(professorDetailView);
    }

    /**
     * 通过Providers 注解. 将返回的值存入了dagger容器中， 我们在特定的的类使用@Inject,将其赋值,既能获取到对应的值
     * 类似于getter，setter 的用法
     */
    @Provides
    ProfessorDetailPresenter provideMainPresenter() {
        // Returns the stored instance; no new presenter is made per call.
        return mPresent;
    }

}
