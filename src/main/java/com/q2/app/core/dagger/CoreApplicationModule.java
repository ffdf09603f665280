/*
 * Supplies the CoreApplication passed in as the graph's Context binding, so the module must be
 * built with the application before the component.
 */
package com.q2.app.core.dagger;

import android.content.Context;

import com.q2.app.core.CoreApplication;

import dagger.Module;
import dagger.Provides;

@Module
public class CoreApplicationModule {

    private final CoreApplication application;

    public CoreApplicationModule(CoreApplication application) {
        this.application = application;
    }

    @Provides
    Context provideContext() {
        return application;
    }
}
