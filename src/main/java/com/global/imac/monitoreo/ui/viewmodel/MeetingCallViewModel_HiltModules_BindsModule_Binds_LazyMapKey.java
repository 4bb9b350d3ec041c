/*
 * Holds the class name that keys the binds entry in the map, plus a static field typed with that
 * class.
 */
package com.global.imac.monitoreo.ui.viewmodel;

public final class MeetingCallViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.global.imac.monitoreo.ui.viewmodel.MeetingCallViewModel";

  static MeetingCallViewModel keepFieldType;
}
