/*
 * Gives coroutine callers one suspend function for each working-day server operation: the day's
 * lifecycle, monitoring, status lookup, activities and delay requests. Each function passes its
 * request object unchanged to the matching WorkingDayService method and runs that call inside
 * safeApiCall, inherited from CallApiImp. Every result therefore comes back through that one
 * shared wrapper rather than straight from the service. The repository holds no state besides the
 * injected service, so it neither checks nor enforces the order of start, pause, resume and
 * finish; that sequencing is left to callers and the server.
 */
package com.global.imac.libdata360.data.repositories.claro360.woringday.managers

import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.GetActivitiesWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.GetStatusWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.MonitoringRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.RegisterActivitiesWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.RemoveActivityWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.RequestDelayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.StatusWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.responses.GetActivitiesWorkingDayResponse
import com.global.imac.libdata360.data.repositories.claro360.woringday.responses.GetStatusWorkingDayResponse
import com.global.imac.libdata360.data.repositories.claro360.woringday.responses.RegisterActivitiesWorkingDayResponse
import com.global.imac.libdata360.data.repositories.claro360.woringday.responses.RequestDelayResponse
import com.global.imac.libdata360.data.repositories.claro360.woringday.responses.StartWorkingDayResponse
import com.global.imac.libdata360.domain.network.CallApiImp

/**
 * The constructor-supplied WorkingDayService is the only dependency; every method uses it and none
 * replaces it. The four lifecycle calls all take StatusWorkingDayRequest. Only startWorkingDay
 * declares a specific StartWorkingDayResponse, while pause, resume, finish, monitoring and
 * activity removal declare Generic360Response. Note that finishWorkingDay calls
 * postFinishedWorkingDay, whose name differs slightly from the pattern of the other calls. To add
 * an endpoint, add a service method and a one-line wrapper of the same shape so that it goes
 * through safeApiCall too. Every function is suspend, so call it from a coroutine or another
 * suspend function.
 */
class WorkingDayRepository(
    private val workingDayService: WorkingDayService
) : CallApiImp() {

    /* STARTS A NEW WORKING DAY. */
    suspend fun startWorkingDay(statusWorkingDayRequest: StatusWorkingDayRequest): StartWorkingDayResponse = safeApiCall { workingDayService.postStartWorkingDay(statusWorkingDayRequest) }

    /* PAUSES THE WORKING DAY. */
    suspend fun pauseWorkingDay(statusWorkingDayRequest: StatusWorkingDayRequest): Generic360Response = safeApiCall { workingDayService.postPauseWorkingDay(statusWorkingDayRequest) }

    /* RESUMES THE WORKING DAY. */
    suspend fun resumeWorkingDay(statusWorkingDayRequest: StatusWorkingDayRequest): Generic360Response = safeApiCall { workingDayService.postResumeWorkingDay(statusWorkingDayRequest) }

    /* FINISHES THE WORKING DAY. */
    suspend fun finishWorkingDay(statusWorkingDayRequest: StatusWorkingDayRequest): Generic360Response = safeApiCall { workingDayService.postFinishedWorkingDay(statusWorkingDayRequest) }

    /* SENDS MONITORING INFORMATION. */
    suspend fun sendMonitoring(monitoringRequest: MonitoringRequest): Generic360Response = safeApiCall { workingDayService.postSendMonitoring(monitoringRequest) }

    /* RETURNS THE STATUS OF THE WORKING DAY. */
    suspend fun getStatusWorkingDay(getStatusWorkingDayRequest: GetStatusWorkingDayRequest): GetStatusWorkingDayResponse = safeApiCall { workingDayService.postGetStatusWorkingDay(getStatusWorkingDayRequest) }

    /* REGISTERS ACTIVITIES FOR THE WORKING DAY. */
    suspend fun registerActivitiesWorkingDay(registerActivitiesWorkingDayRequest: RegisterActivitiesWorkingDayRequest): RegisterActivitiesWorkingDayResponse = safeApiCall { workingDayService.postRegisterActivitiesWorkingDay(registerActivitiesWorkingDayRequest) }

    /* RETURNS THE ACTIVITIES OF THE WORKING DAY. */
    suspend fun getActivitiesWorkingDay(getActivitiesWorkingDayRequest: GetActivitiesWorkingDayRequest): GetActivitiesWorkingDayResponse = safeApiCall { workingDayService.postGetActivitiesWorkingDay(getActivitiesWorkingDayRequest) }

    /* REMOVES AN ACTIVITY FROM THE WORKING DAY. */
    suspend fun removeActivityWorkingDay(removeActivityWorkingDayRequest: RemoveActivityWorkingDayRequest): Generic360Response = safeApiCall { workingDayService.postRemoveActivityWorkingDay(removeActivityWorkingDayRequest) }

    /* REQUESTS A DELAY. */
    suspend fun requestDelay(requestDelayRequest: RequestDelayRequest): RequestDelayResponse = safeApiCall { workingDayService.postRequestDelay(requestDelayRequest) }
}
