/*
 * Builds the application's Hilt singleton component through an ApplicationComponentManager. It
 * injects this CoreApplication once, inside onCreate and before the superclass onCreate runs.
 */
package com.q2.app.core;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_CoreApplication extends Application implements GeneratedComponentManagerHolder  {
  private boolean injected = false;
  /**
   * The supplier builds the component only when the manager asks for it, and passes this
   * application in as the context module.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        public Object get() {
        // This is ApplicationContextModule so it is the application context.
          return DaggerCoreApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_CoreApplication.this))
              .build();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Developers can override this method if necessary.
  protected void hiltInternalInject() {
    // The flag turns repeated calls into no-ops, so an override that calls this again does not
    // inject twice.
    if (!injected) {
      injected = true;
      ((CoreApplication_GeneratedInjector) generatedComponent()).injectCoreApplication(UnsafeCasts.<CoreApplication>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes first, so injected fields are already set when control returns to any
    // subclass onCreate that calls super.
    hiltInternalInject();
    super.onCreate();
  }
}
