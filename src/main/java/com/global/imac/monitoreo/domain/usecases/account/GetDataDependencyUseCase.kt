/*
 * Looks up a dependency's monitoring-code data by code or by numeric id through the Monitor360
 * repository. It returns Success with a DependencyDataModel, or Error when the API fails.
 */
package com.global.imac.monitoreo.domain.usecases.account

import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.dorsara.lix.repositories.Monitor360Repository
import com.global.imac.libdata360.domain.network.ApiException
import com.global.imac.monitoreo.data.repository.claro360.requests.MonitoringCodeRequest
import com.global.imac.monitoreo.domain.models.account.DependencyDataModel
import com.global.imac.monitoreo.domain.models.account.toDependencyDataModel
import javax.inject.Inject

class GetDataDependencyUseCase @Inject constructor() {
    private val monitor360Repository: Monitor360Repository = ProviderRepositoriesAutoGen.provideMonitor360Repository()

    sealed class GetDataDependencyResult {
        data class Success(val dependencyDataModel: DependencyDataModel) : GetDataDependencyResult()
        data class Error(val message: String) : GetDataDependencyResult()
    }

    suspend operator fun invoke(
        code: String? = null,
        codeId: Int? = null
    ): GetDataDependencyResult {
        // At least one identifier is required; calling with neither throws AssertionError, which
        // the try below does not catch.
        if (code == null && codeId == null)
            throw AssertionError("Debe porporcionar el codigo o el id de la dependencia a buscar")
        // Both fields are sent, with the id turned into its decimal string, so 42 becomes "42".
        val param = MonitoringCodeRequest(codeId = codeId?.toString(), code = code)
        return try {
            // code takes precedence: when both are given, only the by-code lookup runs.
            val response = if (code != null)
                monitor360Repository.getDataMonitoringCodeByCode(monitoringCodeRequest = param)
            else
                monitor360Repository.getDataMonitoringCodeById(monitoringCodeRequest = param)
            GetDataDependencyResult.Success(response.toDependencyDataModel())
        } catch (e: ApiException) {
            // Only ApiException becomes Error, and its message text becomes the error string.
            GetDataDependencyResult.Error(e.message.toString())
        }
    }
}
