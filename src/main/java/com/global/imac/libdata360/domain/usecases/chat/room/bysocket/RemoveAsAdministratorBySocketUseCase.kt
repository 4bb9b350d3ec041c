/*
 * Demotes a room member from administrator by setting their locally stored role to "USER" when a
 * socket event says so, wrapping the outcome in a Result.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.bysocket

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomMembersLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

class RemoveAsAdministratorBySocketUseCase(private val roomMembersLocalRepository: RoomMembersLocalRepository) {

    suspend operator fun invoke(userId: String, roomId: String): Result<Unit> {
        return try {
            roomMembersLocalRepository.updateRole(
                roomId,
                userId,
                "USER"
            )

            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

}
