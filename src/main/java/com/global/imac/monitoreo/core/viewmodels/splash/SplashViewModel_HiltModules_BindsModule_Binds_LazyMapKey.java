package com.global.imac.monitoreo.core.viewmodels.splash;

/**
 * For internal use only. Use class {@link SplashViewModel_HiltModules.BindsModule} instead.
 */
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Map key as a string; must equal the fully qualified class name.
   */
  public static String lazyClassKeyName = "com.global.imac.monitoreo.core.viewmodels.splash.SplashViewModel";

  // Cause compile error if class name does not exactly match
  static SplashViewModel keepFieldType;
}
