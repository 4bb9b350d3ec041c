package com.global.imac.monitoreo.di.modules;

import android.app.Application;
import com.global.imac.monitoreo.data.local.room.config.MonitoringDataBase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger's factory for RoomModule.getDataBaseProvider, in the form Dagger generates (it makes none for a module
 * that reaches it already compiled, as the Kotlin RoomModule does).
 */
public final class RoomModule_GetDataBaseProviderFactory implements Factory<MonitoringDataBase> {
  private final RoomModule module;

  private final Provider<Application> applicationProvider;

  private RoomModule_GetDataBaseProviderFactory(RoomModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MonitoringDataBase get() {
    return getDataBaseProvider(module, applicationProvider.get());
  }

  public static RoomModule_GetDataBaseProviderFactory create(RoomModule module,
      Provider<Application> applicationProvider) {
    return new RoomModule_GetDataBaseProviderFactory(module, applicationProvider);
  }

  public static MonitoringDataBase getDataBaseProvider(RoomModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.getDataBaseProvider(application));
  }
}
