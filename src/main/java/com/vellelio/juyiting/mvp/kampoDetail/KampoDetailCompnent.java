/*
 * Dagger component interface over KampoDetailModule; its generated implementation fills a
 * KampoDetailActivity's injected members through injects().
 */
package com.vellelio.juyiting.mvp.kampoDetail;

import com.vellelio.juyiting.activity.KampoDetailActivity;

import dagger.Component;

@Component(modules = KampoDetailModule.class)
public interface KampoDetailCompnent {

    void injects(KampoDetailActivity kampoDetailActivity);
}
