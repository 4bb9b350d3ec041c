/*
 * Sends a profile edit to the control repository as a map built from the request, and reduces the
 * outcome to a success marker or an error message.
 */
package com.global.imac.libdata360.domain.usecases.user

import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.profile.ProfileEditRequest

class UpdateProfileUseCase(
    private val controlRepository: ControlRepository
) {
    sealed class UpdateProfileResult {
        /**
         * Success is a singleton, so callers can match it with is or compare it with ==.
         */
        object Success : UpdateProfileResult()
        data class Error(val message: String) : UpdateProfileResult()
    }

    suspend operator fun invoke(profileEditRequest: ProfileEditRequest): UpdateProfileResult {
        return try {
            controlRepository.editProfile(
                profileEditRequest.toMap()
            )
            UpdateProfileResult.Success
        } catch (ex: Exception) {
            // An exception without a message yields a fixed fallback text rather than null.
            UpdateProfileResult.Error(ex.message ?: "Ocurrió un error inesperado")
        }
    }
}
