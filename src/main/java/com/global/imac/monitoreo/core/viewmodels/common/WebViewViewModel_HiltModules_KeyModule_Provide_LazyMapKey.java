/*
 * Holds WebViewViewModel's class name as the string key for the KeyModule map entry, along with a
 * typed field that references the class.
 */
package com.global.imac.monitoreo.core.viewmodels.common;

public final class WebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName;

  static {
    lazyClassKeyName = "com.global.imac.monitoreo.core.viewmodels.common.WebViewViewModel";
  }

  static WebViewViewModel keepFieldType;
}
