/*
 * Builds VideoCallViewModel, which has no dependencies. create returns one shared factory from a
 * lazily loaded holder class. Each get call still constructs a new view model through newInstance.
 */
package com.global.imac.monitoreo.core.viewmodels.meeting;

import dagger.internal.Factory;

public final class VideoCallViewModel_Factory implements Factory<VideoCallViewModel> {
  @Override
  public VideoCallViewModel get() {
    return newInstance();
  }

  public static VideoCallViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoCallViewModel newInstance() {
    return new VideoCallViewModel();
  }

  private static final class InstanceHolder {
    static final VideoCallViewModel_Factory INSTANCE = new VideoCallViewModel_Factory();
  }
}
