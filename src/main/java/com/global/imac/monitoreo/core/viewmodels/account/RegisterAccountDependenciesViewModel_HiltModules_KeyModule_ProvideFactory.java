/*
 * Hands Dagger the constant from RegisterAccountDependenciesViewModel's KeyModule, boxed as a
 * Boolean, through one shared instance.
 */
package com.global.imac.monitoreo.core.viewmodels.account;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegisterAccountDependenciesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxing true yields Boolean.TRUE, so no new object is made per call.
    return provide();
  }

  public static RegisterAccountDependenciesViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Holder idiom: the instance is created when InstanceHolder is first loaded and is then
    // reused.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegisterAccountDependenciesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RegisterAccountDependenciesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterAccountDependenciesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
