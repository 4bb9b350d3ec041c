/*
 * Replaces a locally stored room's description from a socket event: it loads the room, saves a
 * copy with only description changed, and returns the outcome as a Result rather than throwing.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.bysocket

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

class UpdateDescriptionGroupBySocketUseCase(private val roomLocalRepository: RoomLocalRepository) {

    /**
     * A lookup that throws or finds no room returns Error before any write is attempted.
     */
    suspend operator fun invoke(
        roomId: String,
        newDescription: String
    ): Result<Unit> {
        // Bring the room information
        val roomEntity =
            runCatching { roomLocalRepository.getRoom(roomId) }.getOrNull()
                ?: return Result.Error("Doesn't find the room with id $roomId")

        return try {
            roomLocalRepository.updateRoom(roomEntity.copy(description = newDescription))
            Result.Success(Unit)
        } catch (_: Throwable) {
            Result.Error("An error occurred while updating group name")
        }
    }
}
