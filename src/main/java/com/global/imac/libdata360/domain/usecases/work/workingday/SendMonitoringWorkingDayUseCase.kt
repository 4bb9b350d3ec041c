/*
 * Sends a monitoring request through WorkingDayRepository and maps the outcome to Status. It
 * returns Success when the call completes, and Error with the exception message for an
 * ApiException.
 */
package com.global.imac.libdata360.domain.usecases.work.workingday

import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayRepository
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.MonitoringRequest
import com.global.imac.libdata360.domain.network.ApiException

class SendMonitoringWorkingDayUseCase (private val workingDayRepository: WorkingDayRepository){


    suspend operator fun invoke(monitoringRequest: MonitoringRequest): Status {

        return try {
            workingDayRepository.sendMonitoring(monitoringRequest)
            Status.Success()
        } catch (error: ApiException) {
            // Other exception types are not caught and propagate to the caller.
            Status.Error(error.message.toString())
        }
    }

    sealed class Status {

        class Success() : Status()
        data class Error(val message: String) : Status()
    }
}
