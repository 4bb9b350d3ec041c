/*
 * Sets a locally stored chat room's closed flag from a socket event: it loads the room, writes
 * back a copy with only closed changed, and reports the outcome as a Result instead of throwing.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.bysocket

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

class ClosedOrOpenRoomGroupBySocketUseCase(private val roomLocalRepository: RoomLocalRepository) {

    /**
     * A lookup that throws or finds no room returns Error before any write is attempted.
     */
    suspend operator fun invoke(
        roomId: String,
        closed: Boolean
    ): Result<Unit> {
        // Bring the room information
        val roomEntity =
                runCatching { roomLocalRepository.getRoom(roomId) }.getOrNull()
                    ?: return Result.Error("Doesn't find the room with id $roomId")

        return try {
            roomLocalRepository.updateRoom(roomEntity.copy(closed = closed))
            Result.Success(Unit)
        } catch (_: Throwable) {
            Result.Error("An error occurred while ${if (closed) "closing" else "opening"} the room")
        }
    }
}
