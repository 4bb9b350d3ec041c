/*
 * Builds RegisterAccountDependenciesViewModel instances for Dagger from a module-dependency
 * registration use case and a local-dependency use case. create() stores the two providers, and
 * each get() resolves both and passes them to newInstance. newInstance calls the constructor and
 * can also be used directly with ready instances. Holding providers rather than values defers
 * resolution until a view model is requested.
 */
package com.global.imac.monitoreo.core.viewmodels.account;

import com.global.imac.monitoreo.domain.usecases.account.GetDependencyLocalUseCase;
import com.global.imac.monitoreo.domain.usecases.account.RegisterModuleDependencyUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegisterAccountDependenciesViewModel_Factory implements Factory<RegisterAccountDependenciesViewModel> {
  // Kept as a provider so its value is fetched on each get() call rather than once when the
  // factory is made.
  private final Provider<RegisterModuleDependencyUseCase> registerModuleDependencyUseCaseProvider;

  private final Provider<GetDependencyLocalUseCase> getDependencyLocalUseCaseProvider;

  private RegisterAccountDependenciesViewModel_Factory(
      Provider<RegisterModuleDependencyUseCase> registerModuleDependencyUseCaseProvider,
      Provider<GetDependencyLocalUseCase> getDependencyLocalUseCaseProvider) {
    this.registerModuleDependencyUseCaseProvider = registerModuleDependencyUseCaseProvider;
    this.getDependencyLocalUseCaseProvider = getDependencyLocalUseCaseProvider;
  }

  @Override
  public RegisterAccountDependenciesViewModel get() {
    // Argument order must match the view model constructor: first the registration use case, then
    // the local one.
    return newInstance(registerModuleDependencyUseCaseProvider.get(), getDependencyLocalUseCaseProvider.get());
  }

  public static RegisterAccountDependenciesViewModel_Factory create(
      Provider<RegisterModuleDependencyUseCase> registerModuleDependencyUseCaseProvider,
      Provider<GetDependencyLocalUseCase> getDependencyLocalUseCaseProvider) {
    return new RegisterAccountDependenciesViewModel_Factory(registerModuleDependencyUseCaseProvider, getDependencyLocalUseCaseProvider);
  }

  public static RegisterAccountDependenciesViewModel newInstance(
      RegisterModuleDependencyUseCase registerModuleDependencyUseCase,
      GetDependencyLocalUseCase getDependencyLocalUseCase) {
    return new RegisterAccountDependenciesViewModel(registerModuleDependencyUseCase, getDependencyLocalUseCase);
  }
}
