/*
 * Gives the same class name as the binds key, so the key-set entry lines up with the binding.
 */
package com.global.imac.monitoreo.ui.viewmodel;

public final class MeetingCallViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.global.imac.monitoreo.ui.viewmodel.MeetingCallViewModel";

  static MeetingCallViewModel keepFieldType;
}
