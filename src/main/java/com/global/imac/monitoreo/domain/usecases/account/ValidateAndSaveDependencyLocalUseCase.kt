/*
 * Fetches a dependency's monitoring-code data from the remote Monitor360 repository by code or by
 * numeric id, stores it through the local dependency repository, and returns the stored entity as
 * a model. Remote API failures come back as Result.Error, while a call with neither argument
 * throws instead.
 */
package com.global.imac.monitoreo.domain.usecases.account

import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.dorsara.lix.repositories.Monitor360Repository
import com.global.imac.libdata360.domain.network.ApiException
import com.global.imac.monitoreo.data.local.room.entities.account.toDependencyEntity
import com.global.imac.monitoreo.data.local.room.repositories.account.DependencyLocalRepository
import com.global.imac.monitoreo.data.repository.claro360.requests.MonitoringCodeRequest
import com.global.imac.monitoreo.domain.models.account.DependencyDataModel
import com.global.imac.monitoreo.domain.models.account.toDependencyDataModel

import javax.inject.Inject

class ValidateAndSaveDependencyLocalUseCase @Inject constructor(
    private val dependencyLocalRepository: DependencyLocalRepository
) {

    private val monitor360Repository: Monitor360Repository = ProviderRepositoriesAutoGen.provideMonitor360Repository()
    sealed class Result{
        data class Error(val message:String):Result()
        data class Success(
            val dependencyDataModel: DependencyDataModel
        ) : Result()
    }
    suspend operator fun invoke(
        code:String? = null,
        codeId:Int? = null
    ):Result{
        // Passing neither argument is a caller error, so it throws AssertionError rather than
        // returning Result.Error.
        if(code==null && codeId==null){
            throw AssertionError("Debe porporcionar el codigo o el id de la dependencia a buscar")
        }
        // Both fields go into one request, and codeId is sent as text: 42 becomes "42", and an
        // unused argument stays null.
        val requestMonitoringCode = MonitoringCodeRequest(
            codeId = codeId?.toString(),
            code = code
        )
        try {
            // Looks up by code when given, otherwise by id
            val responseMonitoringCode = if(code!=null)
                monitor360Repository.getDataMonitoringCodeByCode(requestMonitoringCode)
            else monitor360Repository.getDataMonitoringCodeById(requestMonitoringCode)
            // The save runs only after a successful fetch, and the result is mapped from the
            // entity that insert returns, not from the response.
            val dependencyEntity = dependencyLocalRepository.insert(responseMonitoringCode.toDependencyEntity(),true)
            return Result.Success(dependencyEntity.toDependencyDataModel())
        }catch (ex:ApiException){
            // Only ApiException becomes Error, and a null message turns into the text "null";
            // other exception types reach the caller.
            return Result.Error(ex.message.toString())
        }
    }
}
