package com.global.imac.libdata360.data.repositories.claro360.control.managers

import com.global.imac.libdata360.data.repositories.claro360.control.requests.meeting.Call360Request
import com.global.imac.libdata360.data.repositories.claro360.control.responses.meeting.Call360Response
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 360 calls between users (EMPRESAS360).
 */
interface Claro360Service {

    @POST("api/seguridad/llamada360")
    suspend fun postCreateCall360(
        @Body call360Request: Call360Request
    ): Response<Call360Response>
}
