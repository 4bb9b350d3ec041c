/*
 * Saves a chat participant received over the socket to local storage in two steps: first the user
 * record, then the room membership. The user step either inserts the response as a new user or
 * refreshes an existing stored user. The membership insert runs only after the user step finishes
 * without throwing. Each step turns its exception into its own Result subtype, so callers can tell
 * which write failed, and Success means both writes completed.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.bysocket

import com.global.imac.libdata360.data.local.room.entitites.chat.room.toRoomMembersEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.toUserChatEntity
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomMembersLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.UserChatLocalRepository
import com.global.imac.libdata360.data.socket.chat.responses.UserRoomResponse

class AddParticipantToChatGroupBySocketUseCase(
    private val userChatLocalRepository: UserChatLocalRepository,
    private val roomMembersLocalRepository: RoomMembersLocalRepository
) {
    /**
     * The failure variants name the step that threw, and the message is the exception's message
     * converted to text, which is "null" when the exception has none.
     */
    sealed class Result {
        class Success : Result()

        data class FailureSaveUser(val message: String) : Result()
        data class FailureSaveRoomMember(val message: String) : Result()
    }

    suspend operator fun invoke(userRoomResponse: UserRoomResponse): Result {
        // Throwable is caught, so any error from the lookup or either write ends the call here and
        // membership is never inserted.
        try {
            // A null or empty id360 skips the lookup, and the response is upserted unchanged.
            if(!userRoomResponse.id360.isNullOrEmpty()){
                // For an existing user, a missing email, phone or photo becomes an empty string,
                // active is true only for the string "1" (null or "0" give false), and updateAt
                // takes the current time.
                val userChatEntity = userChatLocalRepository.getUserById(
                    userId = userRoomResponse.id360!!
                )
                // Known user: refresh the stored copy, falling back to the full name when there is no alias;
                // a user not stored yet is stored from the response
                if (userChatEntity == null) userChatLocalRepository.upsertUser(userRoomResponse.toUserChatEntity())
                else userChatLocalRepository.updateUser(
                    userChatEntity.copy(
                        name = if(userRoomResponse.alias.isNullOrEmpty()) "${userRoomResponse.name} ${userRoomResponse.lastName} ${userRoomResponse.lastMotherName}" else userRoomResponse.alias!!,
                        email = userRoomResponse.email ?: "",
                        phoneNumber = userRoomResponse.phone ?: "",
                        urlPhoto = userRoomResponse.urlImage ?: "",
                        active = userRoomResponse.active == "1",
                        updateAt = System.currentTimeMillis()
                    )
                )
            }
            else userChatLocalRepository.upsertUser(userRoomResponse.toUserChatEntity())
        } catch (ex: Throwable) {
            return Result.FailureSaveUser(message = ex.message.toString())
        }

        // Membership is inserted the same way whether the user was new or already stored.
        try {
            roomMembersLocalRepository.insert(
                roomMembersEntity = userRoomResponse.toRoomMembersEntity()
            )
        } catch (ex: Throwable) {
            return Result.FailureSaveRoomMember(message = ex.message.toString())
        }

        return Result.Success()
    }
}
