/*
 * Promotes a room member to administrator in local storage by setting the stored role for that
 * user and room to "ADMIN".
 */
package com.global.imac.libdata360.domain.usecases.chat.room.bysocket

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomMembersLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

class AppointAsAdministratorBySocketUseCase(
    private val roomMembersLocalRepository: RoomMembersLocalRepository
) {
    suspend operator fun invoke(
        userId: String,
        roomId: String
    ): Result<Unit> {
        return try {
            roomMembersLocalRepository.updateRole(
                roomServerId = roomId,
                userId = userId,
                role = "ADMIN"
            )
            Result.Success(Unit)
        } catch (ex: Exception) {
            Result.Error(message = ex.message.toString())
        }
    }
}
