/*
 * Sends an image URL to the human-detection endpoint through the repository's service and returns
 * the raw Retrofit response for the caller to check.
 */
package com.global.imac.libdata360.data.repositories.claro360.manager.ia360

import com.global.imac.libdata360.data.repositories.claro360.requests.ia360.DetectHumanRequest
import com.global.imac.libdata360.data.repositories.claro360.responses.ia360.DetectHumanResponse
import retrofit2.Response

/**
 * Calls of the IAPgcService; the calls themselves are extensions of this class.
 */
class IAPgcRepository(internal val iAPgcService: IAPgcService)

internal suspend fun IAPgcRepository.detectPersonByUrlImageCall(
        urlImage: String
):Response<DetectHumanResponse>{
    /**
     * HTTP error statuses come back inside the Response rather than being thrown; I/O failures
     * surface as exceptions to the caller.
     */
    return iAPgcService.postDetectHuman(
            DetectHumanRequest(
                    urlImage,
            )
    )
}
