/*
 * Sends an SOS request through the repository and reduces the outcome to a Boolean.
 */
package com.global.imac.libdata360.domain.usecases.sos

import com.global.imac.libdata360.data.repositories.claro360.sos.managers.SosRepository
import com.global.imac.libdata360.data.repositories.claro360.sos.request.SosRequest

class RequestSosUseCase(
    private val sosRepository: SosRepository
) {
    suspend operator fun invoke(url: String, userSOSRequest: SosRequest): Boolean {
        return runCatching {
            sosRepository.requestSOS(url, userSOSRequest).success
        }.getOrElse {
            false
        }
    }
}
