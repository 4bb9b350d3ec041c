/*
 * ActivityC implements this interface to inject members into a MainActivity.
 */
package com.global.imac.monitoreo.ui.app;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
