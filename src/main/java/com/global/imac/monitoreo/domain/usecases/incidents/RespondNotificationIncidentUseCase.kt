/*
 * Wraps the Monitor360 repository's accept and reject notification calls and turns each outcome
 * into a Result. Each method builds its request from its arguments and sends it. A response with
 * success false becomes an Error with a fixed Spanish message, and success true becomes Success.
 * Any Exception thrown during the call becomes an Error holding the exception's message.
 */
package com.global.imac.monitoreo.domain.usecases.incidents

import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.dorsara.lix.repositories.Monitor360Repository
import com.global.imac.monitoreo.data.repository.claro360.requests.notification.AcceptNotificationRequest
import com.global.imac.monitoreo.data.repository.claro360.requests.notification.RejectNotificationRequest
import javax.inject.Inject

class RespondNotificationIncidentUseCase @Inject constructor() {

    private val monitor360Repository: Monitor360Repository =
        ProviderRepositoriesAutoGen.provideMonitor360Repository()

    sealed class Result {
        class Success : Result()
        data class Error(val error: String) : Result()
    }

    suspend fun rejectIncident(notificationId: String, reason: String): Result {

        val rejectNotificationRequest = RejectNotificationRequest(notificationId, reason)

        return try {
            val rejectNotificationResponse = monitor360Repository
                .rejectNotification(rejectNotificationRequest = rejectNotificationRequest)

            if (!rejectNotificationResponse.success) {
                Result.Error("No fue posible reponder esta solicitud de incidencia")
            } else {
                Result.Success()
            }

        } catch (e: Exception) {
            // A null exception message turns into the text "null" through toString(), so
            // Error.error is never null.
            Result.Error(e.message.toString())
        }
    }

    suspend fun acceptIncident(notificationId: String, uid: String): Result {

        val acceptNotificationRequest = AcceptNotificationRequest(notificationId, uid)

        return try {
            val acceptNotificationResponse = monitor360Repository
                .acceptNotification(acceptNotificationRequest = acceptNotificationRequest)

            if (!acceptNotificationResponse.success) {
                Result.Error("No fue posible reponder esta solicitud de incidencia")
            } else {
                Result.Success()
            }

        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }
}
