package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

/**
 * Adds unReadCount to the unread messages of a stored room (one for each message the socket
 * brings).
 */
class AddUnReadCountToRoomUseCase(
    private val roomLocalRepository: RoomLocalRepository
) {
    suspend operator fun invoke(roomId: String, unReadCount: Int): Result<Unit> {
        return try {
            val current = roomLocalRepository.getUnReadCount(roomId)
            roomLocalRepository.setUnReadCount(roomId, current + unReadCount)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }
}
