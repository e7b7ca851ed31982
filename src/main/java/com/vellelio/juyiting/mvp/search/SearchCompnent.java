/*
 * Dagger component interface that DaggerSearchCompnent implements, using SearchModule as its only
 * source of the SearchPresenter.
 */
package com.vellelio.juyiting.mvp.search;

import com.vellelio.juyiting.activity.SearchActivity;
import com.vellelio.juyiting.fragment.main2.MallFragment;

import dagger.Component;

@Component(modules = SearchModule.class)
public interface SearchCompnent {
    void injects(SearchActivity activity);

    void injects(MallFragment mallFragment);
}
