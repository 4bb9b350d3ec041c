/*
 * Updates a room's mute state in the local store only, keyed by server room id. muted sets a plain
 * flag and mutedUntil stores a timestamp-like value. Each call returns Result.Success on
 * completion and turns any exception into Result.Error carrying its message.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

class MutedRoomUseCase(
    private val roomLocalRepository: RoomLocalRepository
) {

    suspend fun muted(serverRoomId: String, muted: Boolean): Result<Unit> {
        return try {
            roomLocalRepository.mutedRoom(serverRoomId, muted)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }
    suspend fun mutedUntil(serverRoomId: String, mutedUntil:Long): Result<Unit> {
        return try {
            roomLocalRepository.mutedUntil(serverRoomId, mutedUntil)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }
}
