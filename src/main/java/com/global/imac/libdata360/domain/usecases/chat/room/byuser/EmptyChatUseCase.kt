/*
 * Empties a room's chat on the remote service for a user, then clears its local messages only when
 * the service reports success, returning the service's text either way.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.CommuteRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.EmptyChatRequest
import com.global.imac.libdata360.domain.models.common.Result

class EmptyChatUseCase(
    private val commuteRepository: CommuteRepository,
    private val chatLocalRepository: ChatMessageLocalRepository
) {

    suspend operator fun invoke(roomId: String, id360: String): Result<String> {
        return try {
            val emptyChatRequest = EmptyChatRequest(id360, roomId)
            val response = commuteRepository.emptyChat(emptyChatRequest)


            // Uses message unless it is null or empty, then messageEnglish, then an empty string,
            // which is also used if reading either field throws.
            val message = runCatching {
                if (response.message.isNullOrEmpty()) {
                    response.messageEnglish ?: ""
                } else {
                    response.message
                }
            }.getOrDefault("")


            if (response.success) {
                // Runs only after remote success; if it throws, the catch returns Result.Error
                // even though the server has already emptied the chat.
                chatLocalRepository.emptyChat(
                    roomId
                )
                return Result.Success(message)
            } else {
                return Result.Error(message)
            }
        } catch (ex: Exception) {
            Result.Error(ex.message.toString())
        }
    }
}
