/*
 * Sets a room's archived flag in the local repository by its server room id and wraps the outcome
 * in a Result instead of letting exceptions escape.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

class ArchivedRoomUseCase(
    private val roomLocalRepository: RoomLocalRepository
) {
    suspend operator fun invoke(
        serverRoomId: String,
        archived: Boolean
    ): Result<Unit> {
        return try {
            roomLocalRepository.archivedRoom(
                serverRoomId, archived
            )
            Result.Success(Unit)
        } catch (ex: Exception) {
            // Any exception becomes Result.Error with its message, and a null message turns into
            // the text "null" through toString().
            Result.Error(ex.message.toString())
        }
    }
}
