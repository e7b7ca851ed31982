/*
 * Dagger component that fills a CommunityFragment's injected members with the presenter that
 * CommunityModule provides.
 */
package com.vellelio.juyiting.mvp.community;

import com.vellelio.juyiting.fragment.main.CommunityFragment;

import dagger.Component;

@Component(modules = {CommunityModule.class})
public interface CommunityCompnent {
    void injects(CommunityFragment communityFragment);
}
