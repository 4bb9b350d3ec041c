/*
 * Exposes the KeyModule marker for WorkingDayViewModel as a Dagger factory. get boxes the true
 * returned by KeyModule.provide. create always returns one shared instance, which is built lazily
 * in a holder class.
 */
package com.global.imac.monitoreo.core.viewmodels.home;

import dagger.internal.Factory;

public final class WorkingDayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WorkingDayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkingDayViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WorkingDayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkingDayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
