/*
 * Posts an SOS request through the injected service, routing the call through the safeApiCall
 * inherited from CallApiImp.
 */
package com.global.imac.libdata360.data.repositories.claro360.sos.managers

import com.global.imac.libdata360.data.repositories.claro360.sos.request.SosRequest
import com.global.imac.libdata360.domain.network.CallApiImp

class SosRepository (private val sosService: SosService) : CallApiImp() {

    /**
     * The url is passed through unchanged, so each caller chooses the endpoint.
     */
    suspend fun requestSOS(url:String, userSOSRequest:SosRequest) = safeApiCall {
        sosService.postSOS(url,userSOSRequest) }

}
