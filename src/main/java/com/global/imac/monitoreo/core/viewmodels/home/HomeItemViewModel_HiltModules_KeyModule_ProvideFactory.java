/*
 * Exposes the KeyModule marker for HomeItemViewModel as a Dagger factory. get boxes the true
 * returned by KeyModule.provide. create always returns one shared instance, which is built lazily
 * in a holder class.
 */
package com.global.imac.monitoreo.core.viewmodels.home;

import dagger.internal.Factory;

public final class HomeItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeItemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeItemViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HomeItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
