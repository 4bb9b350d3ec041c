/*
 * Holds HomeItemViewModel's class name as the string key for the KeyModule map entry, along with a
 * typed field that references the class.
 */
package com.global.imac.monitoreo.core.viewmodels.home;

public final class HomeItemViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName;

  static {
    lazyClassKeyName = "com.global.imac.monitoreo.core.viewmodels.home.HomeItemViewModel";
  }

  static HomeItemViewModel keepFieldType;
}
