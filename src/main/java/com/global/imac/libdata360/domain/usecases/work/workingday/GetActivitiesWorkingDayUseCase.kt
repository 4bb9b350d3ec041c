/*
 * Fetches a working day's activities from the repository, maps each raw activity to an
 * ActivityWorkingDayModel and returns the list in Status.Success. An ApiException becomes
 * Status.Error with its message, while other exceptions reach the caller.
 */
package com.global.imac.libdata360.domain.usecases.work.workingday

import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayRepository
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.GetActivitiesWorkingDayRequest
import com.global.imac.libdata360.domain.models.work.workingday.ActivityWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.toActivityWorkingDayModel
import com.global.imac.libdata360.domain.network.ApiException

class GetActivitiesWorkingDayUseCase(private val workingDayRepository: WorkingDayRepository) {
    suspend operator fun invoke(getActivitiesWorkingDayRequest: GetActivitiesWorkingDayRequest):Status{
        return try {
            val response = workingDayRepository.getActivitiesWorkingDay(getActivitiesWorkingDayRequest)
            // A null activities field yields an empty list instead of an error, so Success can
            // carry zero activities.
            val activityWorkingDayModelList = response.activities?.map {
                it.toActivityWorkingDayModel()
            } ?: arrayListOf()

            Status.Success(
                activityWorkingDayModelList
            )
        }catch (apiException: ApiException){
            // A null exception message becomes the text "null" through toString.
            Status.Error(apiException.message.toString())
        }
    }

    sealed class Status(){
        data class Error(val message: String):Status()
        data class Success(val activityWorkingDayModelList: List<ActivityWorkingDayModel>):Status()
    }
}
