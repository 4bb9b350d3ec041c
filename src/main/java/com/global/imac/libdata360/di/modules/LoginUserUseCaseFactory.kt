/*
 * Builds a LoginUserUseCase for Koin by resolving all ten of its constructor arguments from the
 * scope.
 */
package com.global.imac.libdata360.di.modules

import com.global.imac.libdata360.domain.usecases.user.LoginUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition that builds a [LoginUserUseCase] from dependencies resolved in the scope. */
class LoginUserUseCaseFactory() : Function2<Scope, ParametersHolder, LoginUserUseCase> {

    /**
     * Injection-time parameters are ignored; each scope.get() resolves the type its constructor
     * slot expects, so a missing binding fails at creation.
     */
    override operator fun invoke(scope: Scope, _params: ParametersHolder) = LoginUserUseCase(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
