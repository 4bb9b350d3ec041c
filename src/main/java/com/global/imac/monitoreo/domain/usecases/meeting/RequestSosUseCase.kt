/*
 * Sends an SOS request through the data library's use case, wraps the call in the base class's
 * executeCallApiWithRetry helper, and reports the outcome as a Boolean.
 */
package com.global.imac.monitoreo.domain.usecases.meeting

import com.global.imac.libdata360.data.repositories.claro360.sos.request.SosRequest
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.monitoreo.domain.usecases.base.BaseUseCase
import javax.inject.Inject

/**
 * RequestSosUseCase -> Caso de uso para invocar servicio Enviar SOS
 *
 */
class RequestSosUseCase @Inject constructor(): BaseUseCase(){

    suspend operator fun invoke(sosRequest: SosRequest): Boolean {
        // If the helper returns null, the result is false.
        return executeCallApiWithRetry {
            val requestSosUseCase = LibData360Provider.provideRequestSosUseCase()
            requestSosUseCase.invoke("https://empresa.example/api/seguridad/SOS",sosRequest)
        } ?: false
    }
}
