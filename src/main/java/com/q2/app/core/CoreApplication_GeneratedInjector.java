/*
 * Lets the singleton component inject members into CoreApplication.
 */
package com.q2.app.core;

public interface CoreApplication_GeneratedInjector {
  void injectCoreApplication(CoreApplication coreApplication);
}
