/*
 * Exposes the KeyModule marker for ContactViewModel as a Dagger factory. get boxes the true
 * returned by KeyModule.provide. create always returns one shared instance, which is built lazily
 * in a holder class.
 */
package com.global.imac.monitoreo.core.viewmodels.contact;

import dagger.internal.Factory;

public final class ContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContactViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
