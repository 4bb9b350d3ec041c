package com.global.imac.libdata360.data.repositories.claro360.manager.ia360

import com.global.imac.libdata360.data.repositories.claro360.requests.ia360.DetectHumanRequest
import com.global.imac.libdata360.data.repositories.claro360.responses.ia360.DetectHumanResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Image analysis endpoints of the IAPC_CLARO360 base.
 */
interface IAPgcService {

    @POST("IA/API/detectar_persona")
    suspend fun postDetectHuman(@Body detectHumanRequest: DetectHumanRequest): Response<DetectHumanResponse>
}
