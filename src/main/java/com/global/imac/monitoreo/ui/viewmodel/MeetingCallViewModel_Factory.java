/*
 * Builds MeetingCallViewModel instances for Dagger. create stores three providers, and each get
 * call takes one value from every provider and passes them to newInstance, which calls the
 * constructor. The factory keeps no state beyond the providers, so whether instances or
 * dependencies are shared depends entirely on the providers given to create.
 */
package com.global.imac.monitoreo.ui.viewmodel;

import android.content.Context;

import com.global.imac.monitoreo.domain.usecases.incidents.RespondNotificationIncidentUseCase;
import com.global.imac.monitoreo.domain.usecases.meeting.RequestSosUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MeetingCallViewModel_Factory implements Factory<MeetingCallViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RequestSosUseCase> requestSosUseCaseProvider;

  private final Provider<RespondNotificationIncidentUseCase> respondNotificationIncidentUseCaseProvider;

  private MeetingCallViewModel_Factory(Provider<Context> contextProvider,
      Provider<RequestSosUseCase> requestSosUseCaseProvider,
      Provider<RespondNotificationIncidentUseCase> respondNotificationIncidentUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.requestSosUseCaseProvider = requestSosUseCaseProvider;
    this.respondNotificationIncidentUseCaseProvider = respondNotificationIncidentUseCaseProvider;
  }

  @Override
  public MeetingCallViewModel get() {
    // Providers are read on every call rather than when the factory is built, so each view model
    // receives whatever the providers return at that moment. The argument order is context, SOS
    // use case, incident use case, matching the constructor.
    return newInstance(contextProvider.get(), requestSosUseCaseProvider.get(), respondNotificationIncidentUseCaseProvider.get());
  }

  public static MeetingCallViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RequestSosUseCase> requestSosUseCaseProvider,
      Provider<RespondNotificationIncidentUseCase> respondNotificationIncidentUseCaseProvider) {
    return new MeetingCallViewModel_Factory(contextProvider, requestSosUseCaseProvider, respondNotificationIncidentUseCaseProvider);
  }

  /**
   * This static path builds the view model from dependencies that are already resolved, with no
   * factory instance needed.
   */
  public static MeetingCallViewModel newInstance(Context context, RequestSosUseCase requestSosUseCase,
      RespondNotificationIncidentUseCase respondNotificationIncidentUseCase) {
    return new MeetingCallViewModel(context, requestSosUseCase, respondNotificationIncidentUseCase);
  }
}
