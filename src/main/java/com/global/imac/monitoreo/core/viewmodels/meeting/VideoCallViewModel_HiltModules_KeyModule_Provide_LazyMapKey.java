package com.global.imac.monitoreo.core.viewmodels.meeting;

/**
 * For internal use only. Use class {@link VideoCallViewModel_HiltModules.KeyModule} instead.
 */
public final class VideoCallViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Map key as a string; must match the fully qualified class name exactly.
   */
  public static String lazyClassKeyName = "com.global.imac.monitoreo.core.viewmodels.meeting.VideoCallViewModel";

  // Cause compile error if class name does not exactly match
  static VideoCallViewModel keepFieldType;
}
