/*
 * Stores a group room that arrives over the socket, together with its participants, its members
 * and its last message, into the local Room repositories. The room row is written first, then each
 * participant's user record is updated or upserted, then the other participants are inserted as
 * room members, and finally the last message is inserted if there is one. A failure for a single
 * participant is only logged, while any other exception ends the call with Result.Error.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.bysocket

import android.util.Log
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.chat.message.toMessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.toRoomEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.toRoomMembersEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.toUserChatEntity
import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomMembersLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.UserChatLocalRepository
import com.global.imac.libdata360.data.socket.chat.responses.RoomResponse
import com.global.imac.libdata360.domain.models.common.Result
import kotlinx.coroutines.flow.first

class CreateNewGroupBySocketUseCase(
    private val roomLocalRepository: RoomLocalRepository,
    private val userChatLocalRepository: UserChatLocalRepository,
    private val roomMembersLocalRepository: RoomMembersLocalRepository,
    private val chatMessageLocalRepository: ChatMessageLocalRepository
) {
    /**
     * Returns Result.Success(Unit) once every step has run, even if some participants were skipped
     * because their conversion or storage threw an error.
     */
    suspend operator fun invoke(
        roomResponse: RoomResponse
    ): Result<Unit> = try {
        // The room is inserted before its members and its message, so those later rows are written
        // only after the room row exists.
        roomLocalRepository.insertRoom(roomResponse.toRoomEntity())

        /* Insertamos/actualizamos los participantes*/
        roomResponse.participants?.forEach { participant ->
            runCatching {
                // Example: with alias "Ana" the stored name is "Ana". With an empty alias it is
                // name, lastName and lastMotherName joined by spaces. The flag active becomes true
                // only for the string "1".
                participant.id360
                    ?.let { id360 ->
                        userChatLocalRepository
                            .getUserById(
                                userId = id360
                            )
                    }
                    ?.let { it ->
                        val updatedUser = it.copy(
                            name = if (participant.alias.isNullOrEmpty())
                                "${participant.name} ${participant.lastName} ${participant.lastMotherName}"
                            else participant.alias,
                            email = participant.email ?: "",
                            phoneNumber = participant.phone ?: "",
                            urlPhoto = participant.urlImage ?: "",
                            active = participant.active == "1",
                            updateAt = System.currentTimeMillis()
                        )
                        // Only name, email, phone, photo, active and updateAt are replaced, and
                        // every other field of the stored user is kept.
                        userChatLocalRepository.updateUser(
                            userChatEntity = updatedUser
                        )
                    } ?: run {
                    // Runs when the chain above gives null, for example when the participant has
                    // no id360 or no stored user matches it.
                    userChatLocalRepository.upsertUser(
                        participant.toUserChatEntity()
                    )
                }
            }.onFailure { Log.e("CreateNewGroupByChat", it.message.toString()) }
        }

        // The local user's id360, used so that this user is not stored as a member of their own
        // room.
        val idClient = Datastore360.getId360()

        /*Se insertan los miembros de la sala creada*/
        roomResponse.participants?.filter {
            // Participants whose id360 is null are still kept here, unless idClient is also null.
            it.id360 != idClient
        }?.mapNotNull { participant ->
            runCatching { participant.toRoomMembersEntity() }
                .onFailure { Log.e("CreateNewGroupByChat", it.message.toString()) }.getOrNull()
        }?.let { list ->
            roomMembersLocalRepository.insertAll(
                roomMembersEntity = list
            )
        }

        /*Se inserta el último mensaje de la sala*/
        roomResponse.lastMessage?.let { messageResponse ->
            roomResponse.id
                    ?.let { idRoom ->
                        val userDatastore = Datastore360.dataUser.first()
                        // Runs only when the response has both a last message and a room id. The
                        // socketId comes from the first value emitted by dataUser.
                        chatMessageLocalRepository.insertMessage(
                            messageEntity = messageResponse.toMessageEntity(
                                roomId = idRoom,
                                socketId = userDatastore.socketId
                            )
                        )
                    }
        }

        Result.Success(Unit)
    } catch (e: Exception) {
        // The exception's message becomes the error text. If the message is null, the text is the
        // string "null".
        Result.Error(e.message.toString())
    }
}
