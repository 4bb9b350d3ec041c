/*
 * Declares a Retrofit API in which each method sends one request object as the POST body and
 * suspends until the reply arrives. Every method returns a Response wrapper, so a non-2xx status
 * comes back as a value instead of an exception, and callers must check it before reading the
 * body. Paths are relative and resolve against the base URL of the Retrofit instance that builds
 * this interface.
 */
package com.global.imac.monitoreo.data.repository.claro360.managers

import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import com.global.imac.monitoreo.data.repository.claro360.requests.GetDirectoryRequest
import com.global.imac.monitoreo.data.repository.claro360.requests.MonitoringCodeRequest
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterAccountRequest
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterModuleMonitoringRequest
import com.global.imac.monitoreo.data.repository.claro360.requests.notification.AcceptNotificationRequest
import com.global.imac.monitoreo.data.repository.claro360.requests.notification.RejectNotificationRequest
import com.global.imac.monitoreo.data.repository.claro360.responses.MonitoringCodeResponse
import com.global.imac.monitoreo.data.repository.claro360.responses.RegisterAccountResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface Monitor360Service {
    @POST("api/public/control/API/cuenta360/registro")
    suspend fun registerAccount(
        @Body registerAccountRequest: RegisterAccountRequest
    ): Response<RegisterAccountResponse>

    @POST("api/public/control/API/cuenta360/registerModule")
    suspend fun registerModule(
        @Body registerModuleMonitoringRequest: RegisterModuleMonitoringRequest
    ): Response<Generic360Response>

    /**
     * This call shares its request and response types with the validateCode call below, so only
     * the endpoint path tells the two apart.
     */
    @POST("api/public/control/API/cuenta360/getCode")
    suspend fun getDataMonitoringCodeById(
        @Body monitoringCodeRequest: MonitoringCodeRequest
    ): Response<MonitoringCodeResponse>

    @POST("api/public/control/API/cuenta360/validateCode")
    suspend fun getDataMonitoringCodeByCode(
        @Body monitoringCodeRequest: MonitoringCodeRequest
    ): Response<MonitoringCodeResponse>

    /**
     * The body is typed Any, so the converter returns an untyped value that callers must inspect
     * or cast themselves.
     */
    @POST("api/seguridad/getDirectory")
    suspend fun getDirectory(@Body directoryRequest: GetDirectoryRequest): Response<Any>

    @POST("api/seguridad/respuesta/notificacion/aceptar")
    suspend fun acceptNotification(
        @Body acceptNotificationRequest: AcceptNotificationRequest
    ): Response<Generic360Response>

    @POST("api/seguridad/respuesta/notificacion/rechazar")
    suspend fun rejectNotification(
        @Body rejectNotificationRequest: RejectNotificationRequest
    ): Response<Generic360Response>
}
