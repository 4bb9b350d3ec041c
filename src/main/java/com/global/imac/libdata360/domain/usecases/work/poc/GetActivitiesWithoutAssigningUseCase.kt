/*
 * Loads the activities without assigning for one day. It reads the id from Datastore360 and builds
 * a request with that id and the date as a year-month-day string. It then asks PocRepository for
 * the list and maps each response item to ActivityWithoutAssigningModel. Any exception along the
 * way is printed and returned as Result.Error instead of being thrown.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.core.extensions.toYearMonthDayString
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivitiesWithoutAssigningRequest
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetActivitiesWithoutAssigningResponse
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.work.poc.ActivityWithoutAssigningModel
import com.global.imac.libdata360.domain.models.work.poc.toActivityWithoutAssigningModel
import java.util.Date

class GetActivitiesWithoutAssigningUseCase(private val pocRepository: PocRepository) {

    suspend operator fun invoke(date: Date): Result<List<ActivityWithoutAssigningModel>> {
        return try {
            // This is read inside the try, so a failure here is also reported as Result.Error.
            val id360: String = Datastore360.getId360()

            val request: GetActivitiesWithoutAssigningRequest = GetActivitiesWithoutAssigningRequest(
                idMgr = id360,
                date = date.toYearMonthDayString()
            )

            val response: List<GetActivitiesWithoutAssigningResponse> = pocRepository.getActivitiesWithoutAssigning(request)
            val model: List<ActivityWithoutAssigningModel> = response.map { it.toActivityWithoutAssigningModel() }
            Result.Success(model)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // A null exception message becomes the text "null" through toString, so the error
            // always carries a string.
            Result.Error(ex.message.toString())
        }
    }

}
