package com.global.imac.libdata360.data.repositories.claro360.control.managers

import com.global.imac.libdata360.data.repositories.claro360.control.requests.TokenAuth360Request
import com.global.imac.libdata360.data.repositories.claro360.control.responses.TokenAuth360Response
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The bearer-token refresh that Interceptor360 calls on a 401 or 403, on the host of the failed
 * call.
 */
interface Auth360Service {
    @POST("CONTROLADOR/API/cuenta360/token")
    suspend fun getAuthToken(
        @Body body: TokenAuth360Request
    ): Response<TokenAuth360Response>
}
