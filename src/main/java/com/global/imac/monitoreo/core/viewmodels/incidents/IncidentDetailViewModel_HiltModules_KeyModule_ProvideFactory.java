/*
 * Supplies the Boolean for KeyModule's key-set entry. create returns one shared instance held in a
 * holder class, which is first loaded on the first create call. get and the static provide both
 * forward to KeyModule.provide.
 */
package com.global.imac.monitoreo.core.viewmodels.incidents;

import dagger.internal.Factory;

public final class IncidentDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IncidentDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IncidentDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final IncidentDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IncidentDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
