package com.global.imac.monitoreo.di.modules;

import com.global.imac.monitoreo.data.local.room.config.MonitoringDataBase;
import com.global.imac.monitoreo.data.local.room.daos.account.DependencyDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger's factory for RoomModule.getDependencyDaoProvider, in the form Dagger generates (it makes none for a
 * module that reaches it already compiled, as the Kotlin RoomModule does).
 */
public final class RoomModule_GetDependencyDaoProviderFactory implements Factory<DependencyDao> {
  private final RoomModule module;

  private final Provider<MonitoringDataBase> dataBaseProvider;

  private RoomModule_GetDependencyDaoProviderFactory(RoomModule module,
      Provider<MonitoringDataBase> dataBaseProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public DependencyDao get() {
    return getDependencyDaoProvider(module, dataBaseProvider.get());
  }

  public static RoomModule_GetDependencyDaoProviderFactory create(RoomModule module,
      Provider<MonitoringDataBase> dataBaseProvider) {
    return new RoomModule_GetDependencyDaoProviderFactory(module, dataBaseProvider);
  }

  public static DependencyDao getDependencyDaoProvider(RoomModule instance,
      MonitoringDataBase dataBase) {
    return Preconditions.checkNotNullFromProvides(instance.getDependencyDaoProvider(dataBase));
  }
}
