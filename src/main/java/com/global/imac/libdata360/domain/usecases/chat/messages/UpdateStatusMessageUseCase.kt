/*
 * Wraps status updates from the local message repository into a Result. When the repository call
 * returns, the result is Success(Unit); when it throws, the result is Error with the exception's
 * message.
 */
package com.global.imac.libdata360.domain.usecases.chat.messages

import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage
import com.global.imac.libdata360.domain.models.common.Result

class UpdateStatusMessageUseCase(private val chatMessageLocalRepository: ChatMessageLocalRepository) {
    /**
     * All three identifiers default to null and pass unchanged, so the repository decides which
     * one selects the row.
     */
    suspend fun oneMessage(statusChatMessage: StatusChatMessage, localId: Long? = null, serverId: String? = null, androidId: String? = null):Result<Unit>{
        return try {
            chatMessageLocalRepository.updateStatusMessage(statusChatMessage.statusId, localId, serverId, androidId)
            Result.Success(Unit)
        }catch (ex:Exception){
            // If the exception has no message, toString() on null gives the text "null".
            Result.Error(ex.message.toString())
        }
    }

    suspend fun allMessagesUnRead(statusChatMessage: StatusChatMessage, roomId: String):Result<Unit>{
        return try {
            // The update is limited to the messages of the given roomId.
            chatMessageLocalRepository.updateStatusAllMessageUnRead(statusChatMessage.statusId, roomId)
            Result.Success(Unit)
        }catch (ex:Exception){
            Result.Error(ex.message.toString())
        }
    }
}
