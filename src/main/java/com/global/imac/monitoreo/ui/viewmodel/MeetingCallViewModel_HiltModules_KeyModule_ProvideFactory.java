/*
 * Supplies the key-set marker as a Boolean. get and provide both delegate to KeyModule.provide,
 * and create always returns the same shared instance.
 */
package com.global.imac.monitoreo.ui.viewmodel;

import dagger.internal.Factory;

public final class MeetingCallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MeetingCallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MeetingCallViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the single instance until create first touches it, and JVM
   * class initialization runs that step only once.
   */
  private static final class InstanceHolder {
    static final MeetingCallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeetingCallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
