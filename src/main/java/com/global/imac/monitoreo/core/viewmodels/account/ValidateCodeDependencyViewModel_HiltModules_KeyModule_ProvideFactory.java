/*
 * Supplies ValidateCodeDependencyViewModel's KeyModule constant to Dagger as a Boolean, using one
 * stateless shared instance.
 */
package com.global.imac.monitoreo.core.viewmodels.account;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ValidateCodeDependencyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ValidateCodeDependencyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always the same object, created on first use of InstanceHolder, since the factory has no
    // state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Kept as a static pass-through so callers need no instance.
    return ValidateCodeDependencyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ValidateCodeDependencyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ValidateCodeDependencyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
