package com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc

import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ChangeStatusActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ChangeStatusSubActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ChangeStatusWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.DeclineSubActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivitiesFromCollaboratorByDateRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivitiesWithoutAssigningRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivityFromCollaboratorRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetAllCollaboratorsWithActivitiesRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetKpisBossRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetStatusWorkingDayPocRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetWeekScheduleRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ProgressSubActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ReassignActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ReopenActivityRequest
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.ActivitiesFromCollaboratorResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.ActivityResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetActivitiesStatusResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetActivitiesTypesResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetActivitiesWithoutAssigningResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetAllCollaboratorsResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetAllCollaboratorsWithActivitiesResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetKpisBossResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetStatusWorkingDayPocResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetWeekScheduleResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retail POC endpoints of the EMPRESAS360 base: activities of the collaborators and their status,
 * sub activities, KPIs, schedule, catalogs and the POC working day. Paths have no leading slash.
 */
interface PocService {

    @POST("EMPRESAS/API/poc/horario/semana")
    suspend fun postGetWeekSchedule(@Body getWeekScheduleRequest: GetWeekScheduleRequest?): Response<MutableList<GetWeekScheduleResponse>>

    @GET("EMPRESAS/API/poc/colaboradores")
    suspend fun getAllCollaborators(@Query("id360") id360: String?): Response<MutableList<GetAllCollaboratorsResponse>>

    @GET("EMPRESAS/API/poc/colaboradores/en_linea")
    suspend fun getAllCollaboratorsOnline(@Query("id360") id360: String?): Response<MutableList<GetAllCollaboratorsResponse>>

    @POST("EMPRESAS/API/poc/actividades/fecha")
    suspend fun postGetActivitiesFromCollaboratorByDate(@Body getActivitiesFromCollaboratorByDateRequest: GetActivitiesFromCollaboratorByDateRequest?): Response<MutableList<ActivitiesFromCollaboratorResponse>>

    @POST("EMPRESAS/API/poc/actividades")
    suspend fun postGetActivityFromCollaborator(@Body getActivityFromCollaboratorRequest: GetActivityFromCollaboratorRequest?): Response<MutableList<ActivityResponse>>

    @POST("EMPRESAS/API/poc/kpis/encargado")
    suspend fun postGetKpisBoss(@Body getKpisBossRequest: GetKpisBossRequest?): Response<GetKpisBossResponse>

    @POST("EMPRESAS/API/poc/kpis/colaboradores")
    suspend fun postGetAllCollaboratorsWithActivities(@Body getAllCollaboratorsWithActivitiesRequest: GetAllCollaboratorsWithActivitiesRequest?): Response<MutableList<GetAllCollaboratorsWithActivitiesResponse>>

    @POST("EMPRESAS/API/poc/actividad/iniciar")
    suspend fun postStartActivity(@Body changeStatusActivityRequest: ChangeStatusActivityRequest?): Response<Generic360Response>

    @POST("EMPRESAS/API/poc/actividad/pausar")
    suspend fun postPauseActivity(@Body changeStatusActivityRequest: ChangeStatusActivityRequest?): Response<Generic360Response>

    @POST("EMPRESAS/API/poc/actividad/reanudar")
    suspend fun postResumeActivity(@Body changeStatusActivityRequest: ChangeStatusActivityRequest?): Response<Generic360Response>

    @POST("EMPRESAS/API/poc/actividad/reabrir")
    suspend fun postReopen(@Body reopenActivityRequest: ReopenActivityRequest?): Response<Generic360Response>

    @POST("EMPRESAS/API/poc/actividad/reasignar")
    suspend fun postReassignActivity(@Body reassignActivityRequest: ReassignActivityRequest?): Response<Generic360Response>

    @POST("EMPRESAS/API/poc/actividad/asignar")
    suspend fun postAssigningActivityWithoutAssigning(@Body reassignActivityRequest: ReassignActivityRequest?): Response<Generic360Response>

    @POST("EMPRESAS/API/poc/actividades/sin_asignar")
    suspend fun postGetActivitiesWithoutAssigning(@Body getActivitiesWithoutAssigningRequest: GetActivitiesWithoutAssigningRequest?): Response<MutableList<GetActivitiesWithoutAssigningResponse>>

    @POST("EMPRESAS/API/poc/jornada/estado")
    suspend fun postGetStatusWorkingDay(@Body getStatusWorkingDayPocRequest: GetStatusWorkingDayPocRequest?): Response<GetStatusWorkingDayPocResponse>

    @GET("EMPRESAS/API/poc/catalogos/estados")
    suspend fun getActivitiesStatus(): Response<MutableList<GetActivitiesStatusResponse>>

    @GET("EMPRESAS/API/poc/catalogos/tipos")
    suspend fun getActivitiesTypes(): Response<MutableList<GetActivitiesTypesResponse>>

    @POST("EMPRESAS/API/poc/jornada/iniciar")
    suspend fun postStartWorkingDay(@Body changeStatusWorkingDayRequest: ChangeStatusWorkingDayRequest?): Response<Generic360Response>

    @POST("EMPRESAS/API/poc/jornada/finalizar")
    suspend fun postFinishWorkingDay(@Body changeStatusWorkingDayRequest: ChangeStatusWorkingDayRequest?): Response<Generic360Response>

    @POST("EMPRESAS/API/poc/subactividad/avance")
    suspend fun postProgressSubActivity(@Body progressSubActivityRequest: ProgressSubActivityRequest?): Response<Generic360Response>

    @POST("EMPRESAS/API/poc/subactividad/aprobar")
    suspend fun postApproveSubActivity(@Body changeStatusSubActivityRequest: ChangeStatusSubActivityRequest?): Response<Generic360Response>

    @POST("EMPRESAS/API/poc/subactividad/rechazar")
    suspend fun postDeclineSubActivity(@Body declineSubActivityRequest: DeclineSubActivityRequest?): Response<Generic360Response>
}
