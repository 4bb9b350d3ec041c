package com.global.imac.libdata360.domain.usecases.chat.room.bysocket

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

/**
 * Use case para actualizar el nombre de un grupo de una sala por socket
 *
 * @param roomLocalRepository Repository que contiene los metodos para obtener/actualizar una sala
 * @see RoomLocalRepository
 */
class UpdateNameGroupBySocketUseCase(private val roomLocalRepository: RoomLocalRepository) {

    /**
     * Método para actualizar el nombre de un grupo
     *
     * @param roomId Id de la sala que queremos actualizar
     * @param newName Nuevo nombre del grupo
     */
    suspend operator fun invoke(roomId: String, newName: String): Result<Unit> {
        // A lookup that throws is treated like a missing room: both return the same error.
        val roomDb = runCatching { roomLocalRepository.getRoom(roomId = roomId) }.getOrNull()

        if (roomDb == null) {
            return Result.Error(message = "Doesn't find the room with id $roomId")
        }

        // Only the title changes; all other fields are kept from the stored room.
        val room = roomDb.copy(title = newName)

        // Update failures come back as Result.Error and are never thrown to the caller.
        return try {
            roomLocalRepository.updateRoom(room = room)
            Result.Success(data = Unit)
        } catch (e: Throwable) {
            Result.Error(message = "An error occurred while updating group name")
        }
    }
}
