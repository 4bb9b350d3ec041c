/*
 * Fetches, for one day, the collaborators with their activities under the id from Datastore360. It
 * maps each response item to CollaboratorActivityKpiModel and wraps the list in Result.Success.
 * Any exception becomes Result.Error.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.core.extensions.toYearMonthDayString
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetAllCollaboratorsWithActivitiesRequest
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityKpiModel
import com.global.imac.libdata360.domain.models.work.poc.toCollaboratorActivityKpiModel
import java.util.Date

class GetKpiCollaboratorsActivitiesUseCase(private val pocRepository: PocRepository)  {

    suspend operator fun invoke(date: Date): Result<List<CollaboratorActivityKpiModel>> {
        return try {
            val request = GetAllCollaboratorsWithActivitiesRequest(
                date = date.toYearMonthDayString(),
                id360 = Datastore360.getId360().toLong()
            )

            val response = pocRepository.getAllCollaboratorsWithActivities(request)
            val kpiModel = response.map { it.toCollaboratorActivityKpiModel() }
            Result.Success(kpiModel)
        } catch (ex: Exception) {
            Result.Error(ex.message.toString())
        }
    }

}
