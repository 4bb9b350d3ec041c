/*
 * Repository that forwards create-call requests to the injected service, running each one inside
 * the safeApiCall wrapper inherited from CallApiImp.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.managers

import com.global.imac.libdata360.data.repositories.claro360.control.requests.meeting.Call360Request
import com.global.imac.libdata360.data.repositories.claro360.control.responses.meeting.Call360Response
import com.global.imac.libdata360.domain.network.CallApiImp

class Claro360Repository(
    private val claro360Service: Claro360Service
) : CallApiImp() {

    /**
     * The return type is inferred from whatever safeApiCall yields for this block.
     */
    suspend fun createCall360(call360Request: Call360Request) =
        safeApiCall {
            claro360Service.postCreateCall360(call360Request)
        }
}
