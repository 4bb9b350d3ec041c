/*
 * Marks a chat room as read, first on the server and then in the local room store, only when the
 * server reports success. invoke builds a request from the user id and room id, picks a message
 * from the response and wraps the outcome in Result. justLocal updates only the local store. Any
 * exception becomes Result.Error.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.CommuteRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.MarkConversationReadRequest
import com.global.imac.libdata360.domain.models.common.Result

class MarkReadRoomUseCase (
    private val commuteRepository: CommuteRepository,
    private val roomLocalRepository: RoomLocalRepository,
) {
    suspend operator fun invoke(id360: String, roomId: String): Result<String> {
        return try {
            val body = MarkConversationReadRequest(
                sourceId360 = id360,
                roomId = roomId,
            )
            val response = commuteRepository.markConversationRead(body)
            // Uses response.message when it is non-empty, else messageEnglish, else an empty
            // string.
            val message = runCatching {
                if (response.message.isNullOrEmpty()){
                    response.messageEnglish ?: ""
                }else "${response.message}"
            }.getOrDefault("")
            if (!response.success){
                Result.Error(message)
            }else {
                // Runs only after server success, so a rejected call leaves the local room unread.
                roomLocalRepository.markReadRoom(roomId)
                Result.Success(message)
            }
        } catch (m: Exception) {
            Result.Error(m.message.toString())
        }
    }

    suspend fun justLocal(roomId: String): Result<Unit> {
        return try {
            roomLocalRepository.markReadRoom(roomId)
            return Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }
}
