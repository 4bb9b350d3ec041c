/*
 * Turns a boolean outcome into a SUCCESS or FAILURE status, stores it for the given request id and
 * wraps the repository's yes/no answer in the common Result.
 */
package com.global.imac.libdata360.domain.usecases.chat.room

import com.global.imac.libdata360.data.local.room.repositories.chat.room.ChatRequestedLocalRepository
import com.global.imac.libdata360.domain.models.chat.enums.StatusRequestChatSocketEnum
import com.global.imac.libdata360.domain.models.common.Result

class UpdateStatusRequestAdminSocketChatUseCase(
    val chatRequestedLocalRepository: ChatRequestedLocalRepository
) {
    suspend operator fun invoke(requestId: String, success: Boolean): Result<Unit> {
        val status = if(success) StatusRequestChatSocketEnum.SUCCESS else StatusRequestChatSocketEnum.FAILURE
        val updated = chatRequestedLocalRepository.updateStatusRequest(requestId, status)
        // A false return gives an Error with a fixed message; nothing is caught here, so a throw
        // from the repository reaches the caller.
        return if (updated) {
            Result.Success(Unit)
        } else {
            Result.Error("An error occurred while updating the request")
        }
    }
}
