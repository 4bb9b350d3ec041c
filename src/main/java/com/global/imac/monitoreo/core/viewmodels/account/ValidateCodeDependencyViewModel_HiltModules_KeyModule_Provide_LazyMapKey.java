package com.global.imac.monitoreo.core.viewmodels.account;

/**
 * Exposes the type of the lazy multi-binding map key for the ViewModel.
 */
public final class ValidateCodeDependencyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   *  The name of the corresponding ViewModel.
   */
  public static String lazyClassKeyName = "com.global.imac.monitoreo.core.viewmodels.account.ValidateCodeDependencyViewModel";

  /**
   *  Holds the ViewModel type that the key refers to.
   */
  static ValidateCodeDependencyViewModel keepFieldType = null;
}
