package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.CommuteRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.CreateNewRoomGroupRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.CreateNewRoomPrivateRequest
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.CreateNewGroupBySocketUseCase

class CreateNewRoomUseCase(
    private val roomLocalRepository: RoomLocalRepository,
    private val commuteRepository: CommuteRepository,
    private val createNewGroupBySocketUseCase: CreateNewGroupBySocketUseCase
) {

    /**
     * Group rooms are neither stored nor loaded locally here. Only the outcome of the server call
     * is reported.
     */
    suspend fun groupRoom(createNewRoomGroupRequest: CreateNewRoomGroupRequest): Result<Unit> {
        return try {
            commuteRepository.createNewRoomGroup(
                createNewRoomGroupRequest
            )

            Result.Success(Unit)
        } catch (ex: Exception) {
            Result.Error(ex.message.toString())
        }
    }

    suspend fun privateRoom(createNewRoomPrivateRequest: CreateNewRoomPrivateRequest): Result<String> {
        return try {
            val response = commuteRepository.createNewRoomPrivate(
                createNewRoomPrivateRequest
            )

            val roomId = response.roomId

            //VALIDAMOS QUE EL CÓDIGO DE LA SALA NO ES NULO
            if (roomId.isNullOrEmpty()) {
                return Result.Error("The service didn't send the room id")
            }

            //EVALUAMOS SI LA SALA YA SE ENCUENTRA GUARDADA EN EL SISTEMA LOCAL
            val roomLocal = runCatching {
                // A lookup that throws is treated like a missing room, so the socket step runs
                // instead of failing the call.
                roomLocalRepository.getRoom(roomId)
            }.getOrNull()

            //SI LA SALA NO ESTÁ LOCAL, CONSUMIMOS EL SERVICIO DE SOCKET
            //ANTES DE RETORNAR EL ID DE LA SALA
            if (roomLocal == null) {
                // This runs only when the room is not yet local. A failure here or in the socket
                // step returns an error even though the server already created the room.
                val id360 = Datastore360.getId360()

                //CARGAMOS LA SALA INDICADA POR EL SERVICIO
                val roomResponse = commuteRepository.getRoomById(
                    id360, roomId
                )
                createNewGroupBySocketUseCase.invoke(
                    roomResponse
                )
            }

            // Returned both when the room was already local and when it was just loaded.
            Result.Success(roomId)
        } catch (ex: Exception) {
            Result.Error(ex.message.toString())
        }
    }
}
