/*
 * Supplies Dagger with GetDirectoryUseCase objects built by a no-argument constructor; get() makes
 * a new use case on each call, while every caller of create() shares one factory.
 */
package com.global.imac.monitoreo.domain.usecases.profile;

import dagger.internal.Factory;

public final class GetDirectoryUseCase_Factory implements Factory<GetDirectoryUseCase> {
  @Override
  public GetDirectoryUseCase get() {
    return newInstance();
  }

  public static GetDirectoryUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetDirectoryUseCase newInstance() {
    return new GetDirectoryUseCase();
  }

  /**
   * The holder defers building the shared factory until create() first reads INSTANCE, and JVM
   * class initialization runs that construction exactly once.
   */
  private static final class InstanceHolder {
    static final GetDirectoryUseCase_Factory INSTANCE = new GetDirectoryUseCase_Factory();
  }
}
