/*
 * Sends a delay request through the working-day repository and turns the outcome into a Status:
 * Success only when the response's updated flag is exactly true, otherwise Error with a fixed
 * message; an ApiException becomes Error with its message, and other exceptions reach the caller.
 */
package com.global.imac.libdata360.domain.usecases.work.workingday

import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayRepository
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.RequestDelayRequest
import com.global.imac.libdata360.domain.network.ApiException

class AddOrRejectedDelaysWorkingDayUseCase(private val workingDayRepository: WorkingDayRepository) {
    suspend operator fun invoke(requestDelayRequest: RequestDelayRequest) : Status {
        return try {
            val response = workingDayRepository.requestDelay(requestDelayRequest)
            // updated is nullable, so a null flag counts as failure, same as false.
            if(response.updated == true){
                Status.Success()
            } else{
                Status.Error("No fue posible enviar su solicitud")
            }

        }catch (apiException: ApiException){
            Status.Error(apiException.message.toString())
        }
    }

    sealed class Status(){
        class Success : Status()
        data class Error(val message:String):Status()
    }
}
