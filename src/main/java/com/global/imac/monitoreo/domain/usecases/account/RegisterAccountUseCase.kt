/*
 * Sends an account registration request to the monitoring repository and turns both the server
 * reply and any thrown exception into a sealed Success or Error result, so this call does not
 * throw to its callers.
 */
package com.global.imac.monitoreo.domain.usecases.account

import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.dorsara.lix.repositories.Monitor360Repository
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterAccountRequest
import javax.inject.Inject

class RegisterAccountUseCase @Inject constructor() {
    private val monitor360Repository: Monitor360Repository = ProviderRepositoriesAutoGen.provideMonitor360Repository()

    sealed class RegisterAccountResult {
        // id360 is a plain constructor parameter, not a property, so callers can tell success only
        // by the result type.
        class Success(id360: String) : RegisterAccountResult()
        data class Error(val message: String) : RegisterAccountResult()
    }

    suspend operator fun invoke(
        registerAccountRequest: RegisterAccountRequest
    ): RegisterAccountResult = try {
        monitor360Repository.registerAccount(registerAccountRequest = registerAccountRequest).let { response ->
            if (response.success) RegisterAccountResult.Success(id360 = response.id360) else RegisterAccountResult.Error(message = response.message.toString())
        }
    } catch (e : Exception) {
        // If the exception has no message, toString turns null into the text "null".
        RegisterAccountResult.Error(message = e.message.toString())
    }
}
