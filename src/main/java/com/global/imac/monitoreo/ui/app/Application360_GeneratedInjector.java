/*
 * SingletonC implements this interface to inject members into Application360.
 */
package com.global.imac.monitoreo.ui.app;

public interface Application360_GeneratedInjector {
  void injectApplication360(Application360 application360);
}
