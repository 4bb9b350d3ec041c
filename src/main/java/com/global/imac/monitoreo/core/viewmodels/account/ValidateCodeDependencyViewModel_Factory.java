/*
 * Builds ValidateCodeDependencyViewModel instances for Dagger from one provider of the
 * validate-and-save local dependency use case. create() captures the provider, and get() resolves
 * it on each call and passes the result to newInstance. newInstance runs the constructor and can
 * be called directly with an existing use case.
 */
package com.global.imac.monitoreo.core.viewmodels.account;

import com.global.imac.monitoreo.domain.usecases.account.ValidateAndSaveDependencyLocalUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ValidateCodeDependencyViewModel_Factory implements Factory<ValidateCodeDependencyViewModel> {
  private final Provider<ValidateAndSaveDependencyLocalUseCase> validateAndSaveDependencyLocalUseCaseProvider;

  private ValidateCodeDependencyViewModel_Factory(
      Provider<ValidateAndSaveDependencyLocalUseCase> validateAndSaveDependencyLocalUseCaseProvider) {
    this.validateAndSaveDependencyLocalUseCaseProvider = validateAndSaveDependencyLocalUseCaseProvider;
  }

  @Override
  public ValidateCodeDependencyViewModel get() {
    // A fresh view model per call; whether the use case is shared depends only on what the
    // provider returns.
    return newInstance(validateAndSaveDependencyLocalUseCaseProvider.get());
  }

  public static ValidateCodeDependencyViewModel_Factory create(
      Provider<ValidateAndSaveDependencyLocalUseCase> validateAndSaveDependencyLocalUseCaseProvider) {
    return new ValidateCodeDependencyViewModel_Factory(validateAndSaveDependencyLocalUseCaseProvider);
  }

  public static ValidateCodeDependencyViewModel newInstance(
      ValidateAndSaveDependencyLocalUseCase validateAndSaveDependencyLocalUseCase) {
    return new ValidateCodeDependencyViewModel(validateAndSaveDependencyLocalUseCase);
  }
}
