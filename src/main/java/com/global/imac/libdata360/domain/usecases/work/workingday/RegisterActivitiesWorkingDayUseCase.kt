/*
 * Sends a register-activities request through the working-day repository and turns the reply into
 * Success or Error. Only ApiException is turned into an Error; any other exception reaches the
 * caller.
 */
package com.global.imac.libdata360.domain.usecases.work.workingday

import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayRepository
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.RegisterActivitiesWorkingDayRequest
import com.global.imac.libdata360.domain.network.ApiException

class RegisterActivitiesWorkingDayUseCase(
    private val workingDayRepository: WorkingDayRepository
) {

    sealed class Status {
        class Success: Status()
        data class Error(val message: String): Status()
    }

    suspend operator fun invoke(registerActivitiesWorkingDayRequest: RegisterActivitiesWorkingDayRequest): Status {
        return try {
            val response = workingDayRepository.registerActivitiesWorkingDay(
                registerActivitiesWorkingDayRequest = registerActivitiesWorkingDayRequest
            )
            // itsAdded is nullable, so both null and false lead to Error. Only an explicit true
            // counts as Success.
            if (response.itsAdded == true) {
                Status.Success()
            } else {
                Status.Error("No fue posible registrar su actividad")
            }
        } catch (exception: ApiException){
            Status.Error(exception.message.toString())
        }
    }
}
