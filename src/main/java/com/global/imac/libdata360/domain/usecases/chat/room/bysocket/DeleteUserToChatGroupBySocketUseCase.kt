/*
 * Removes a user from a room's local member list in response to a socket event, turning any thrown
 * error into a Result.Error carrying its message.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.bysocket

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomMembersLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

class DeleteUserToChatGroupBySocketUseCase(private val roomMembersLocalRepository: RoomMembersLocalRepository) {

    suspend operator fun invoke(userId: String, roomId: String): Result<Unit> {
        return try {
            roomMembersLocalRepository.remove(roomId, userId)
            Result.Success(Unit)
        } catch (e: Throwable) {
            // A null message becomes the text "null" here.
            Result.Error(e.message.toString())
        }
    }
}
