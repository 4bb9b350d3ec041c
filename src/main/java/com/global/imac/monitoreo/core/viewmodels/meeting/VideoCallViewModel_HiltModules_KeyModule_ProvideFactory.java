/*
 * Feeds KeyModule's boolean into the key-set map. create hands out a single instance kept in a
 * holder class, which is initialised only when create is first called. get delegates through the
 * static provide to KeyModule.provide.
 */
package com.global.imac.monitoreo.core.viewmodels.meeting;

import dagger.internal.Factory;

public final class VideoCallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VideoCallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoCallViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VideoCallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoCallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
