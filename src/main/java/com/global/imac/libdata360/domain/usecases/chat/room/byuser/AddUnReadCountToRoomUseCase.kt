package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.domain.models.common.Result
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Adds unReadCount to the unread messages of a stored room (one for each message the socket
 * brings). The socket launches one call per message, so each read and write of the count runs alone.
 */
class AddUnReadCountToRoomUseCase(
    private val roomLocalRepository: RoomLocalRepository
) {
    private val mutex = Mutex()

    suspend operator fun invoke(roomId: String, unReadCount: Int): Result<Unit> {
        return try {
            mutex.withLock {
                val current = roomLocalRepository.getUnReadCount(roomId)
                roomLocalRepository.setUnReadCount(roomId, current + unReadCount)
            }
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }
}
