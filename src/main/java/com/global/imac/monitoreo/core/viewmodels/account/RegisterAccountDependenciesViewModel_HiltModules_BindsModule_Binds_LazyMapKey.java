package com.global.imac.monitoreo.core.viewmodels.account;

/**
 * Exposes the type of the lazy multi-binding map key for the ViewModel.
 */
public final class RegisterAccountDependenciesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   *  The name of the corresponding ViewModel.
   */
  public static String lazyClassKeyName = "com.global.imac.monitoreo.core.viewmodels.account.RegisterAccountDependenciesViewModel";

  /**
   *  Holds the ViewModel type that the key refers to.
   */
  static RegisterAccountDependenciesViewModel keepFieldType = null;
}
