/*
 * Signs a user in through the shared login use case. When the returned profile carries a non-empty
 * monitoring code, it fetches that code's dependency data from the monitoring repository and
 * stores it locally. The login result is returned unchanged, so callers only see the login
 * outcome; exceptions from the fetch or insert are not caught here.
 */
package com.global.imac.monitoreo.domain.usecases.account

import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.usecases.user.LoginUserUseCase
import com.global.imac.monitoreo.data.local.room.entities.account.toDependencyEntity
import com.global.imac.monitoreo.data.local.room.repositories.account.DependencyLocalRepository
import com.global.imac.monitoreo.data.repository.claro360.requests.MonitoringCodeRequest
import javax.inject.Inject

class LoginMonitoringUseCase @Inject constructor(
    private val dependencyLocalRepository: DependencyLocalRepository
){
    suspend operator fun invoke(email: String, password: String): LoginUserUseCase.LoginResult {
        val loginResult = LibData360Provider.provideLoginUserUseCase().invoke(email, password)

        if (loginResult is LoginUserUseCase.LoginResult.Success){
            // A missing monitoring model, a null code and an empty code all count as 0, so no
            // fetch happens; the !! below relies on this check.
            if ((loginResult.profile360Model.monitoringModel?.codeId?.count() ?: 0) > 0) {
                val monitoringCodeResponse = ProviderRepositoriesAutoGen.provideMonitor360Repository().getDataMonitoringCodeById(MonitoringCodeRequest(codeId = loginResult.profile360Model.monitoringModel!!.codeId))
                // Maps the response to a local entity and passes deletedBefore as true, so the
                // stored dependency comes from the latest login.
                dependencyLocalRepository.insert(
                    dependencyEntity = monitoringCodeResponse.toDependencyEntity(),
                    deletedBefore = true
                )
            }
        }

        return loginResult
    }
}
