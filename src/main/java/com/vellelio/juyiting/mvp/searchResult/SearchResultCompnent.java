/*
 * Dagger component with one entry point that injects a SearchResultActivity from
 * SearchResultModule.
 */
package com.vellelio.juyiting.mvp.searchResult;

import com.vellelio.juyiting.activity.SearchResultActivity;

import dagger.Component;

@Component(modules = {SearchResultModule.class})
public interface SearchResultCompnent {
    void injects(SearchResultActivity activity);
}
