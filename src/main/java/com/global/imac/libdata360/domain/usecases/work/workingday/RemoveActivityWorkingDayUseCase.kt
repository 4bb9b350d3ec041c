/*
 * Removes an activity from a working day through WorkingDayRepository and maps the outcome to
 * Status. It returns Success when the call completes, and Error carrying the exception message
 * when the call throws ApiException.
 */
package com.global.imac.libdata360.domain.usecases.work.workingday

import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayRepository
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.RemoveActivityWorkingDayRequest
import com.global.imac.libdata360.domain.network.ApiException

class RemoveActivityWorkingDayUseCase(private val workingDayRepository: WorkingDayRepository) {

    suspend operator fun invoke(removeActivityWorkingDayRequest: RemoveActivityWorkingDayRequest): Status {

        return try {
            workingDayRepository.removeActivityWorkingDay(removeActivityWorkingDayRequest)
            Status.Success()
        } catch (error: ApiException) {
            // Only ApiException is caught, so other exceptions reach the caller. A null message
            // becomes the text "null".
            Status.Error(error.message.toString())
        }
    }

    sealed class Status {

        class Success() : Status()
        data class Error(val message: String) : Status()
    }
}
