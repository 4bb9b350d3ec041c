/*
 * Registers a module through the monitoring repository and returns a sealed result: Success when
 * the response reports success, otherwise Error with the server message or a fixed fallback text.
 * Thrown exceptions are caught and also returned as Error.
 */
package com.global.imac.monitoreo.domain.usecases.account

import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.dorsara.lix.repositories.Monitor360Repository
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterModuleMonitoringRequest
import javax.inject.Inject

class RegisterModuleDependencyUseCase @Inject constructor() {
    private val monitor360Repository: Monitor360Repository = ProviderRepositoriesAutoGen.provideMonitor360Repository()

    sealed class RegisterModuleDependencyResult {
        // Success carries no data, and each call creates a new instance, so callers should check
        // the type.
        class Success: RegisterModuleDependencyResult()
        data class Error(val message: String): RegisterModuleDependencyResult()
    }

    suspend operator fun invoke(
        registerModuleMonitoringRequest: RegisterModuleMonitoringRequest
    ): RegisterModuleDependencyResult = try {
        monitor360Repository.registerModule(registerModuleMonitoringRequest = registerModuleMonitoringRequest).let { response ->
            if (response.success) RegisterModuleDependencyResult.Success() else RegisterModuleDependencyResult.Error(message = response.message ?: "Error inesperado.")
        }
    } catch (e : Exception) {
        // A null server message gets the fallback text, but a null exception message becomes the
        // literal "null".
        RegisterModuleDependencyResult.Error(message = e.message.toString())
    }
}
