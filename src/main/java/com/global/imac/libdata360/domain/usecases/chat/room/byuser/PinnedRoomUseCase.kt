/*
 * Sets or clears a room's pinned flag in the local store by server room id. It returns
 * Result.Success on completion, or Result.Error with the exception message if the store throws.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

class PinnedRoomUseCase(
    private val roomLocalRepository: RoomLocalRepository
) {

    suspend operator fun invoke(serverRoomId: String, pinned: Boolean): Result<Unit> {
        return try {
            roomLocalRepository.pinnedRoom(serverRoomId, pinned)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

}
