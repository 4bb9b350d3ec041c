/*
 * Fetches the current user's rooms from the remote commute repository and saves them locally. It
 * then upserts each room's other participants as room members. Callers invoke the use case as a
 * function and get back a sealed Result: Error if the fetch or the room insert throws, EmptyRooms
 * if nothing is returned, and Success otherwise. Member failures are only logged and do not change
 * the result.
 */
package com.global.imac.libdata360.domain.usecases.chat.room

import android.util.Log

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.chat.room.toRoomEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.toRoomMembersEntity
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomMembersLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.CommuteRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.GetAllRoomsRequest

class SynchronizeUserRoomsUseCase(
    private val commuteRepository: CommuteRepository,
    private val roomLocalRepository: RoomLocalRepository,
    private val roomMembersLocalRepository: RoomMembersLocalRepository
) {

    suspend operator fun invoke(replaceRoomsDataBase: Boolean = true): Result {

        val TAG = "sync_user_to_room"
        val request = GetAllRoomsRequest(
            myId360 = Datastore360.getId360()
        )
        // runCatching turns any exception from getAllRooms into Result.Error; a null message
        // becomes the text "null".
        val response = runCatching { commuteRepository.getAllRooms(request) }
        response.exceptionOrNull()?.let { return Result.Error(it.message.toString()) }
        // A null list and an empty list both return EmptyRooms before anything local is written.
        val rooms = response.getOrNull() ?: kotlin.run { return Result.EmptyRooms() }
        if (rooms.isNullOrEmpty()) return Result.EmptyRooms()

        // Rooms are stored before their members, so if this insert throws, Error is returned and
        // no members are written.
        val roomsResult = runCatching {
            roomLocalRepository.insertRoomsReplace(
                *rooms.map { it.toRoomEntity() }.toTypedArray()
            )
        }
        roomsResult.exceptionOrNull()?.let { return Result.Error(it.message.toString()) }


        val myId360 = Datastore360.getId360()
        rooms.forEach { roomResponse ->
            val participants = roomResponse.participants ?: return@forEach

            // Relacionar participantes con el room.id
           val respRoomMembers = runCatching {
                // The current user's own id360 is dropped, so participants [me, A, B] yield at
                // most two member rows.
                val roomMembersEntities = participants
                    .filter { it.id360 != myId360 }
                    .mapNotNull { participant ->
                       runCatching { participant.toRoomMembersEntity() }.getOrElse {
                           Log.e(TAG," error al mapper toRoomMembersEntity "+it.message)
                           null
                       }
                    }

                roomMembersEntities.forEach { roomMembersEntity ->
                    roomMembersLocalRepository.upsert(roomMembersEntity)
                }
            }
            // An upsert failure is logged for this room only, and the loop moves on to the next
            // room.
            respRoomMembers.exceptionOrNull()?.let {
                Log.e(TAG, "No fue posible ligar los participantes a la sala ${roomResponse.id} \n error:${it.message}")
            }
        }

        return Result.Success()

    }

    sealed class Result{
        data class Error(val message:String):Result()
        class EmptyRooms():Result()
        class Success():Result()
    }

}
