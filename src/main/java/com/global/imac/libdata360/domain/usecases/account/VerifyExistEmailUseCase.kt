/*
 * Asks the control repository whether an email is already registered and turns the reply into a
 * sealed result. Normal replies and ApiException messages both go through readMessage, which
 * matches the message text before falling back to the success flag.
 */
package com.global.imac.libdata360.domain.usecases.account

import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.VerifyEmailRequest
import com.global.imac.libdata360.domain.network.ApiException

class VerifyExistEmailUseCase(
    val controlRepository: ControlRepository
) {

    sealed class VerifyExistResult {
        data class Success(val accountExist: Boolean) : VerifyExistResult()
        data class Error(val message: String) : VerifyExistResult()
    }

    suspend operator fun invoke(email: String): VerifyExistResult{
        val response =try {
            controlRepository.verifyEmail(
                VerifyEmailRequest(
                    email,
                    email
                )
            )
        } catch (ex: ApiException){
            // A thrown ApiException counts as unsuccessful, so only a recognised message can still
            // yield Success.
            return readMessage(ex.message, false)
        }
        return readMessage(response.message, response.success)
    }

    private fun readMessage(message: String?, success: Boolean): VerifyExistResult {
        val receivedMessage = message?.lowercase()
        return when(receivedMessage){
            "usuario ya registrado." -> VerifyExistResult.Success(true)
            "usuario no registrado." -> VerifyExistResult.Success(false)
            else ->if (success) VerifyExistResult.Success(false)
            else VerifyExistResult.Error(message ?: "Ocurrió un error inesperado")
        }
    }
}
