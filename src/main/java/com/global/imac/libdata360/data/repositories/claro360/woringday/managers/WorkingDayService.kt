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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Working-day ("jornada") endpoints of the EMPRESAS360 base. Paths have no leading slash, as in
 * ControlService.
 */
interface WorkingDayService {

    @POST("EMPRESAS/API/jornada/iniciar")
    suspend fun postStartWorkingDay(@Body statusWorkingDayRequest: StatusWorkingDayRequest): Response<StartWorkingDayResponse>

    @POST("EMPRESAS/API/jornada/pausar")
    suspend fun postPauseWorkingDay(@Body statusWorkingDayRequest: StatusWorkingDayRequest): Response<Generic360Response>

    @POST("EMPRESAS/API/jornada/reanudar")
    suspend fun postResumeWorkingDay(@Body statusWorkingDayRequest: StatusWorkingDayRequest): Response<Generic360Response>

    @POST("EMPRESAS/API/jornada/finalizar")
    suspend fun postFinishedWorkingDay(@Body statusWorkingDayRequest: StatusWorkingDayRequest): Response<Generic360Response>

    @POST("EMPRESAS/API/jornada/monitoreo")
    suspend fun postSendMonitoring(@Body monitoringRequest: MonitoringRequest): Response<Generic360Response>

    @POST("EMPRESAS/API/jornada/estado")
    suspend fun postGetStatusWorkingDay(@Body getStatusWorkingDayRequest: GetStatusWorkingDayRequest): Response<GetStatusWorkingDayResponse>

    @POST("EMPRESAS/API/jornada/actividades/registrar")
    suspend fun postRegisterActivitiesWorkingDay(@Body registerActivitiesWorkingDayRequest: RegisterActivitiesWorkingDayRequest): Response<RegisterActivitiesWorkingDayResponse>

    @POST("EMPRESAS/API/jornada/actividades")
    suspend fun postGetActivitiesWorkingDay(@Body getActivitiesWorkingDayRequest: GetActivitiesWorkingDayRequest): Response<GetActivitiesWorkingDayResponse>

    @POST("EMPRESAS/API/jornada/actividades/eliminar")
    suspend fun postRemoveActivityWorkingDay(@Body removeActivityWorkingDayRequest: RemoveActivityWorkingDayRequest): Response<Generic360Response>

    @POST("EMPRESAS/API/jornada/retardo")
    suspend fun postRequestDelay(@Body requestDelayRequest: RequestDelayRequest): Response<RequestDelayResponse>
}
