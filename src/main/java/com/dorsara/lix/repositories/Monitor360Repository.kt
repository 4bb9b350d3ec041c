/*
 * Exposes the Monitor360 remote operations as suspend functions, each passing its request object
 * unchanged to the matching Monitor360Service method inside safeApiCall, inherited from
 * CallApiImp. The service comes from the constructor; the Koin module supplies the
 * Retrofit-created Monitor360Service and shares one repository instance as a singleton. Calls must
 * be made from a coroutine.
 */
package com.dorsara.lix.repositories

import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import com.global.imac.libdata360.domain.network.CallApiImp
import com.global.imac.monitoreo.data.repository.claro360.managers.Monitor360Service
import com.global.imac.monitoreo.data.repository.claro360.requests.GetDirectoryRequest
import com.global.imac.monitoreo.data.repository.claro360.requests.MonitoringCodeRequest
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterAccountRequest
import com.global.imac.monitoreo.data.repository.claro360.requests.RegisterModuleMonitoringRequest
import com.global.imac.monitoreo.data.repository.claro360.requests.notification.AcceptNotificationRequest
import com.global.imac.monitoreo.data.repository.claro360.requests.notification.RejectNotificationRequest
import com.global.imac.monitoreo.data.repository.claro360.responses.MonitoringCodeResponse
import com.global.imac.monitoreo.data.repository.claro360.responses.RegisterAccountResponse

/*
 * Repository that wraps each Monitor360Service call in safeApiCall.
 */
class Monitor360Repository(private val monitor360Service: Monitor360Service) : CallApiImp() {

    /**
     * Both monitoring-code lookups take the same MonitoringCodeRequest type and return
     * MonitoringCodeResponse; they differ only in which service method they call.
     */
    suspend fun getDataMonitoringCodeById(monitoringCodeRequest: MonitoringCodeRequest): MonitoringCodeResponse =
        safeApiCall { monitor360Service.getDataMonitoringCodeById(monitoringCodeRequest) }

    suspend fun getDataMonitoringCodeByCode(monitoringCodeRequest: MonitoringCodeRequest): MonitoringCodeResponse =
        safeApiCall { monitor360Service.getDataMonitoringCodeByCode(monitoringCodeRequest) }

    suspend fun registerAccount(registerAccountRequest: RegisterAccountRequest): RegisterAccountResponse =
        safeApiCall { monitor360Service.registerAccount(registerAccountRequest) }

    suspend fun registerModule(registerModuleMonitoringRequest: RegisterModuleMonitoringRequest): Generic360Response =
        safeApiCall { monitor360Service.registerModule(registerModuleMonitoringRequest) }

    /**
     * No return type is declared, so the result is whatever safeApiCall yields for the service's
     * getDirectory result, and it changes here if that service signature changes.
     */
    suspend fun getDirectory(directoryRequest: GetDirectoryRequest) = safeApiCall {
        monitor360Service.getDirectory(directoryRequest)
    }

    //Monitor360 Notificaciones
    suspend fun acceptNotification(acceptNotificationRequest: AcceptNotificationRequest): Generic360Response =
        safeApiCall { monitor360Service.acceptNotification(acceptNotificationRequest) }

    /**
     * Accept and reject share Generic360Response as their result type, though each takes its own
     * request type.
     */
    suspend fun rejectNotification(rejectNotificationRequest: RejectNotificationRequest): Generic360Response =
        safeApiCall { monitor360Service.rejectNotification(rejectNotificationRequest) }

}
