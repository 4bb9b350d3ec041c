/*
 * Builds DependencyLocalRepository for Dagger. create wraps a provider of DependencyDao. Each get
 * call fetches a DAO from that provider and hands it to newInstance, which just calls the
 * constructor.
 */
package com.global.imac.monitoreo.data.local.room.repositories.account;

import com.global.imac.monitoreo.data.local.room.daos.account.DependencyDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DependencyLocalRepository_Factory implements Factory<DependencyLocalRepository> {
  /**
   * This provider is queried on each get call, so which DAO instance a repository receives depends
   * on how the provider is scoped.
   */
  private final Provider<DependencyDao> dependencyDaoProvider;

  private DependencyLocalRepository_Factory(Provider<DependencyDao> dependencyDaoProvider) {
    this.dependencyDaoProvider = dependencyDaoProvider;
  }

  @Override
  public DependencyLocalRepository get() {
    return newInstance(dependencyDaoProvider.get());
  }

  public static DependencyLocalRepository_Factory create(
      Provider<DependencyDao> dependencyDaoProvider) {
    return new DependencyLocalRepository_Factory(dependencyDaoProvider);
  }

  public static DependencyLocalRepository newInstance(DependencyDao dependencyDao) {
    return new DependencyLocalRepository(dependencyDao);
  }
}
