/*
 * Dagger component whose only exposed binding is the Context provided by CoreApplicationModule.
 */
package com.q2.app.core.dagger;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = CoreApplicationModule.class)
public interface ApplicationComponent {
    Context context();
}
