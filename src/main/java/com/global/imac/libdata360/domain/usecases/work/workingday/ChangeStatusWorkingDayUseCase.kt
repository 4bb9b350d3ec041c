/*
 * Moves a working day into the requested state by calling the repository method matching the
 * WorkingDayStatus, and reports the outcome as a Status. Without is rejected with an
 * AssertionError before any repository call, so callers must never pass it; because that check
 * sits outside the try, the error is not turned into Status.Error. Any Exception thrown by the
 * repository becomes Error with its message.
 */
package com.global.imac.libdata360.domain.usecases.work.workingday

import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayRepository
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.StatusWorkingDayRequest
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus

class ChangeStatusWorkingDayUseCase(private val workingDayRepository: WorkingDayRepository) {
    suspend operator fun invoke(workingDayStatus: WorkingDayStatus, statusWorkingDayRequest: StatusWorkingDayRequest) : Status {
        if (workingDayStatus == WorkingDayStatus.Without) {
            throw AssertionError("No es posible cambiar la jornada a sin jornada 'Without' ")
        }

        return try {
            // The else branch finishes the working day for every status other than Started, Paused
            // and Resumed, since Without was already rejected above.
            when(workingDayStatus){
                WorkingDayStatus.Started -> workingDayRepository.startWorkingDay(statusWorkingDayRequest)
                WorkingDayStatus.Paused -> workingDayRepository.pauseWorkingDay(statusWorkingDayRequest)
                WorkingDayStatus.Resumed -> workingDayRepository.resumeWorkingDay(statusWorkingDayRequest)
                else -> workingDayRepository.finishWorkingDay(statusWorkingDayRequest)
            }
            // Success echoes the requested status so the caller knows which transition was
            // applied.
            Status.Success(workingDayStatus)
        }catch (e:Exception){
            Status.Error(e.message.toString())
        }
    }

    sealed class Status(){
        data class Success(val workingDayStatus: WorkingDayStatus): Status()
        data class Error(val message:String): Status()
    }
}
