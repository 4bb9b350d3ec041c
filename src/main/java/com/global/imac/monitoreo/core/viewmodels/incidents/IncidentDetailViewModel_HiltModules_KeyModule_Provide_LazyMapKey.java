package com.global.imac.monitoreo.core.viewmodels.incidents;

/**
 * For internal use only. Use class {@link IncidentDetailViewModel_HiltModules.KeyModule}
 * instead.
 */
public final class IncidentDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * String form of the map key; must stay equal to the fully qualified class name.
   */
  public static String lazyClassKeyName = "com.global.imac.monitoreo.core.viewmodels.incidents.IncidentDetailViewModel";

  // Cause compile error if class name does not exactly match
  static IncidentDetailViewModel keepFieldType;
}
