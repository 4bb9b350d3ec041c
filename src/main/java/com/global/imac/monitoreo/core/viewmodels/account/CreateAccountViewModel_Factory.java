/*
 * Builds CreateAccountViewModel instances for Dagger. It takes a register-account, a
 * login-monitoring and a local-dependency use case from three providers and passes them to the
 * view model's constructor. create() wraps the providers once, and each later get() reads all
 * three and hands the results to newInstance. newInstance can also be called directly when the use
 * cases are already at hand. The factory keeps the providers, not their values, so nothing is
 * resolved until get() runs.
 */
package com.global.imac.monitoreo.core.viewmodels.account;

import com.global.imac.monitoreo.domain.usecases.account.GetDependencyLocalUseCase;
import com.global.imac.monitoreo.domain.usecases.account.LoginMonitoringUseCase;
import com.global.imac.monitoreo.domain.usecases.account.RegisterAccountUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreateAccountViewModel_Factory implements Factory<CreateAccountViewModel> {
  // Read on every get(); the factory never caches what it returns.
  private final Provider<RegisterAccountUseCase> registerAccountUseCaseProvider;

  private final Provider<LoginMonitoringUseCase> loginMonitoringUseCaseProvider;

  private final Provider<GetDependencyLocalUseCase> getDependencyLocalUseCaseProvider;

  private CreateAccountViewModel_Factory(
      Provider<RegisterAccountUseCase> registerAccountUseCaseProvider,
      Provider<LoginMonitoringUseCase> loginMonitoringUseCaseProvider,
      Provider<GetDependencyLocalUseCase> getDependencyLocalUseCaseProvider) {
    this.registerAccountUseCaseProvider = registerAccountUseCaseProvider;
    this.loginMonitoringUseCaseProvider = loginMonitoringUseCaseProvider;
    this.getDependencyLocalUseCaseProvider = getDependencyLocalUseCaseProvider;
  }

  @Override
  public CreateAccountViewModel get() {
    // The providers are read left to right in constructor-parameter order, so a reordered or added
    // CreateAccountViewModel parameter must be mirrored here and in newInstance.
    return newInstance(registerAccountUseCaseProvider.get(), loginMonitoringUseCaseProvider.get(), getDependencyLocalUseCaseProvider.get());
  }

  public static CreateAccountViewModel_Factory create(
      Provider<RegisterAccountUseCase> registerAccountUseCaseProvider,
      Provider<LoginMonitoringUseCase> loginMonitoringUseCaseProvider,
      Provider<GetDependencyLocalUseCase> getDependencyLocalUseCaseProvider) {
    return new CreateAccountViewModel_Factory(registerAccountUseCaseProvider, loginMonitoringUseCaseProvider, getDependencyLocalUseCaseProvider);
  }

  public static CreateAccountViewModel newInstance(RegisterAccountUseCase registerAccountUseCase,
      LoginMonitoringUseCase loginMonitoringUseCase,
      GetDependencyLocalUseCase getDependencyLocalUseCase) {
    return new CreateAccountViewModel(registerAccountUseCase, loginMonitoringUseCase, getDependencyLocalUseCase);
  }
}
