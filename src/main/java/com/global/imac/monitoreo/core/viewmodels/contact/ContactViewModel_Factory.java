/*
 * Builds ContactViewModel for Dagger from a GetDirectoryUseCase provider. create wraps the given
 * provider in a new factory. Each get asks that provider for a use case and passes it to
 * newInstance, which calls the constructor.
 */
package com.global.imac.monitoreo.core.viewmodels.contact;

import com.global.imac.monitoreo.domain.usecases.profile.GetDirectoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
  /**
   * The provider is queried on every get, so whether two view models share one use case depends on
   * how this provider is scoped.
   */
  private final Provider<GetDirectoryUseCase> getDirectoryUseCaseProvider;

  private ContactViewModel_Factory(Provider<GetDirectoryUseCase> getDirectoryUseCaseProvider) {
    this.getDirectoryUseCaseProvider = getDirectoryUseCaseProvider;
  }

  @Override
  public ContactViewModel get() {
    return newInstance(getDirectoryUseCaseProvider.get());
  }

  public static ContactViewModel_Factory create(
      Provider<GetDirectoryUseCase> getDirectoryUseCaseProvider) {
    return new ContactViewModel_Factory(getDirectoryUseCaseProvider);
  }

  public static ContactViewModel newInstance(GetDirectoryUseCase getDirectoryUseCase) {
    return new ContactViewModel(getDirectoryUseCase);
  }
}
