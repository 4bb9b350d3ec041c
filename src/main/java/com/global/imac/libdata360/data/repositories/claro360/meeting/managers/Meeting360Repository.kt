package com.global.imac.libdata360.data.repositories.claro360.meeting.managers

import com.global.imac.libdata360.data.repositories.claro360.meeting.response.MeetingResponse
import com.global.imac.libdata360.domain.network.CallApiImp

/**
 * Repositorio donde se realiza las llamadas a los servicios necesarios para hacer una videollamada
 */
class Meeting360Repository(
    private val meetingService: MeetingService
) : CallApiImp() {

    /**
     * Obtiene información necesaria para poder iniciar una videollamada
     */
    suspend fun getMeetingCredentials() =
        safeApiCall {
            // Runs inside safeApiCall, inherited from CallApiImp, so callers receive that call's
            // result type instead of the service response itself.
            meetingService.getMeetingCredentials()
        }

}
