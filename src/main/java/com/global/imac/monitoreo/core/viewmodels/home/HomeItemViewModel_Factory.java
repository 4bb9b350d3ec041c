/*
 * Builds HomeItemViewModel for Dagger from a GetDependencyLocalUseCase provider. create wraps the
 * given provider in a new factory. Each get asks that provider for a use case and passes it to
 * newInstance, which calls the constructor, so every call yields a separate view model.
 */
package com.global.imac.monitoreo.core.viewmodels.home;

import com.global.imac.monitoreo.domain.usecases.account.GetDependencyLocalUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeItemViewModel_Factory implements Factory<HomeItemViewModel> {
  /**
   * The provider is queried on every get, so whether view models share one use case depends on how
   * this provider is scoped.
   */
  private final Provider<GetDependencyLocalUseCase> getDependencyLocalUseCaseProvider;

  private HomeItemViewModel_Factory(
      Provider<GetDependencyLocalUseCase> getDependencyLocalUseCaseProvider) {
    this.getDependencyLocalUseCaseProvider = getDependencyLocalUseCaseProvider;
  }

  @Override
  public HomeItemViewModel get() {
    return newInstance(getDependencyLocalUseCaseProvider.get());
  }

  public static HomeItemViewModel_Factory create(
      Provider<GetDependencyLocalUseCase> getDependencyLocalUseCaseProvider) {
    return new HomeItemViewModel_Factory(getDependencyLocalUseCaseProvider);
  }

  public static HomeItemViewModel newInstance(GetDependencyLocalUseCase getDependencyLocalUseCase) {
    return new HomeItemViewModel(getDependencyLocalUseCase);
  }
}
