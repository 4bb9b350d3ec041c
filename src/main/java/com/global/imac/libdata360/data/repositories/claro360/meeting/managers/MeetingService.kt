package com.global.imac.libdata360.data.repositories.claro360.meeting.managers

import com.global.imac.libdata360.data.repositories.claro360.meeting.response.MeetingResponse
import retrofit2.Response
import retrofit2.http.GET

/**
 * Meeting services (EMPRESAS360). The user is the one the bearer token names.
 */
interface MeetingService {

    @GET("api/seguridad/meeting/credenciales")
    suspend fun getMeetingCredentials(): Response<MeetingResponse>
}
