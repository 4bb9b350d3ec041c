package com.global.imac.monitoreo.core.viewmodels.profile;

/**
 * For internal use only. Use class {@link ProfileViewModel_HiltModules.BindsModule} instead.
 */
public final class ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Map key as a string; must equal the fully qualified class name.
   */
  public static String lazyClassKeyName = "com.global.imac.monitoreo.core.viewmodels.profile.ProfileViewModel";

  // Cause compile error if class name does not exactly match
  static ProfileViewModel keepFieldType;
}
