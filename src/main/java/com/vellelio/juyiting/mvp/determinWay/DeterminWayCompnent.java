/*
 * Dagger component whose only method fills a DeterminWayActivity's injected members from
 * DeterminWayModule.
 */
package com.vellelio.juyiting.mvp.determinWay;

import com.vellelio.juyiting.activity.DeterminWayActivity;

import dagger.Component;

@Component(modules = DeterminWayModule.class)
public interface DeterminWayCompnent {
      void injects(DeterminWayActivity activity );
}
