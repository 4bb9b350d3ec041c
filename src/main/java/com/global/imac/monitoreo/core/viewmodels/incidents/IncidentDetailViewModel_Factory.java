/*
 * Builds IncidentDetailViewModel instances for Dagger. create wraps a provider of the
 * respond-notification use case. Each get call asks that provider for a use case and passes it to
 * newInstance, which only calls the constructor. Whether repeated get calls share one use case
 * depends on how the provider passed to create is scoped.
 */
package com.global.imac.monitoreo.core.viewmodels.incidents;

import com.global.imac.monitoreo.domain.usecases.incidents.RespondNotificationIncidentUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IncidentDetailViewModel_Factory implements Factory<IncidentDetailViewModel> {
  /**
   * This is the only constructor dependency, and it is read on every get call rather than when the
   * factory is built.
   */
  private final Provider<RespondNotificationIncidentUseCase> respondNotificationIncidentUseCaseProvider;

  private IncidentDetailViewModel_Factory(
      Provider<RespondNotificationIncidentUseCase> respondNotificationIncidentUseCaseProvider) {
    this.respondNotificationIncidentUseCaseProvider = respondNotificationIncidentUseCaseProvider;
  }

  @Override
  public IncidentDetailViewModel get() {
    return newInstance(respondNotificationIncidentUseCaseProvider.get());
  }

  public static IncidentDetailViewModel_Factory create(
      Provider<RespondNotificationIncidentUseCase> respondNotificationIncidentUseCaseProvider) {
    return new IncidentDetailViewModel_Factory(respondNotificationIncidentUseCaseProvider);
  }

  public static IncidentDetailViewModel newInstance(
      RespondNotificationIncidentUseCase respondNotificationIncidentUseCase) {
    return new IncidentDetailViewModel(respondNotificationIncidentUseCase);
  }
}
