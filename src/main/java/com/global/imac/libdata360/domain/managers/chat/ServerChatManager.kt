/*
 * Routes chat room and message operations to sixteen injected use cases, so callers depend on one
 * object instead of each use case. Most methods pass their arguments straight to a single use case
 * and add nothing else. The class keeps no state of its own beyond those references, and no method
 * relies on another having run first. A few methods do add something: opening and closing share
 * one use case and differ only by a boolean flag, the mark-read path calls the justLocal entry,
 * and the message sync fills in the current user id and a null starting point.
 */
package com.global.imac.libdata360.domain.managers.chat

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.chat.responses.MessageResponse
import com.global.imac.libdata360.data.socket.chat.responses.RoomResponse
import com.global.imac.libdata360.data.socket.chat.responses.UserRoomResponse
import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.chat.messages.UpdateStatusMessageUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeMessagesRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeUserRoomsUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.UpdateStatusRequestAdminSocketChatUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.AddParticipantToChatGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.AppointAsAdministratorBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.ClosedOrOpenRoomGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.CreateNewGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.DeleteUserToChatGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.RemoveAsAdministratorBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.SaveNewChatMessageUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.UpdateDescriptionGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.UpdateIconGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.UpdateNameGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.AddUnReadCountToRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.MarkReadRoomUseCase

/**
 * Every collaborator comes in through the constructor as a read-only property, and the class
 * declares no mutable fields. There is no try or catch anywhere here, so any exception a use case
 * throws reaches the caller unchanged.
 */
class ServerChatManager (
    private val addParticipantToChatGroupBySocketUseCase: AddParticipantToChatGroupBySocketUseCase,
    private val appointAsAdministratorBySocketUseCase: AppointAsAdministratorBySocketUseCase,
    private val closedOrOpenRoomGroupBySocketUseCase: ClosedOrOpenRoomGroupBySocketUseCase,
    private val createNewGroupBySocketUseCase: CreateNewGroupBySocketUseCase,
    private val removeAsAdministratorBySocketUseCase: RemoveAsAdministratorBySocketUseCase,
    private val deleteUserToChatGroupBySocketUseCase: DeleteUserToChatGroupBySocketUseCase,
    private val updateDescriptionGroupBySocketUseCase: UpdateDescriptionGroupBySocketUseCase,
    private val updateIconGroupBySocketUseCase: UpdateIconGroupBySocketUseCase,
    private val updateNameGroupBySocketUseCase: UpdateNameGroupBySocketUseCase,
    private val saveNewChatMessageUseCase: SaveNewChatMessageUseCase,
    private val updateStatusRequestAdminSocketChatUseCase: UpdateStatusRequestAdminSocketChatUseCase,
    private val updateStatusMessageUseCase: UpdateStatusMessageUseCase,
    private val synchronizeMessagesRoomUseCase: SynchronizeMessagesRoomUseCase,
    private val synchronizeUserRoomsUseCase: SynchronizeUserRoomsUseCase,
    private val addUnReadCountToRoomUseCase: AddUnReadCountToRoomUseCase,
    private val markReadRoomUseCase: MarkReadRoomUseCase,
) {

    suspend fun addParticipantToRoom(userRoomResponse: UserRoomResponse) {
        addParticipantToChatGroupBySocketUseCase(userRoomResponse)
    }

    suspend fun appointAsAdministrator(userId: String, roomId: String) {
        appointAsAdministratorBySocketUseCase(userId, roomId)
    }

    /**
     * Closing and opening share one use case, and the boolean picks the direction: true here to
     * close, false in openRoom below. Swapping the two literals would invert both operations.
     */
    suspend fun closedRoom(roomId: String) {
        closedOrOpenRoomGroupBySocketUseCase(roomId, true)
    }

    suspend fun openRoom(roomId: String) {
        closedOrOpenRoomGroupBySocketUseCase(roomId, false)
    }

    suspend fun createNewRoom(roomResponse: RoomResponse) {
        createNewGroupBySocketUseCase(roomResponse)
    }

    suspend fun removeAsAdministrator(userId: String, roomId: String) {
        removeAsAdministratorBySocketUseCase(userId, roomId)
    }

    /**
     * The arguments go on in the same order they arrive, user first and room second. A caller that
     * swaps them by position passes a room id where a user id is expected.
     */
    suspend fun deleteUserFromRoom(userId: String, roomId: String) {
        deleteUserToChatGroupBySocketUseCase(userId, roomId)
    }

    suspend fun updateRoomDescription(roomId: String, newDescription: String) {
        updateDescriptionGroupBySocketUseCase(roomId, newDescription)
    }

    suspend fun updateRoomIcon(roomId: String, newIconUrl: String) {
        updateIconGroupBySocketUseCase(roomId, newIconUrl)
    }

    suspend fun updateRoomName(roomId: String, newName: String) {
        updateNameGroupBySocketUseCase(roomId, newName)
    }

    /**
     * The count is passed on as given. Whether the stored value is replaced by it or increased by
     * it is decided inside the use case, so read that code before passing a delta instead of a
     * total.
     */
    suspend fun setUnReadCount(roomId: String, unReadCount : Int) {
        addUnReadCountToRoomUseCase(roomId, unReadCount)
    }

    /**
     * lastActivityAt is nullable and gets no default here, so the use case alone decides what a
     * null timestamp means for the room.
     */
    suspend fun saveNewMessage(messageResponse: MessageResponse, lastActivityAt: Long?) {
        saveNewChatMessageUseCase(messageResponse, lastActivityAt)
    }

    suspend fun updateSocketRequest(requestId: String, success: Boolean) {
        updateStatusRequestAdminSocketChatUseCase(requestId, success)
    }

    /**
     * Calls the justLocal entry of the mark-read use case rather than invoking the use case
     * directly.
     */
    suspend fun markReadRoom(roomId: String) {
        markReadRoomUseCase.justLocal(roomId)
    }

    /**
     * Takes no arguments, so which user's rooms are synchronized is resolved inside the use case.
     */
    suspend fun syncRoomsAndUsers() {
        synchronizeUserRoomsUseCase()
    }

    /**
     * The three ids default to null, so a caller identifies the message by whichever id it holds.
     * For example, updateStatusMessage(status, serverId = id) leaves localId and androidId null.
     * The Result comes back unchanged rather than unwrapped.
     */
    suspend fun updateStatusMessage(statusChatMessage : StatusChatMessage, localId: Long? = null, serverId: String? = null, androidId: String? = null ): Result<Unit> =
        updateStatusMessageUseCase.oneMessage(statusChatMessage, localId, serverId, androidId)

    /**
     * Applies one status to a room's unread messages through the allMessagesUnRead entry and
     * returns that Result as is.
     */
    suspend fun updateStatusAllMessageUnRead(statusChatMessage : StatusChatMessage, roomId : String): Result<Unit> =
        updateStatusMessageUseCase.allMessagesUnRead(statusChatMessage,roomId)

    /**
     * The id360 is read from Datastore360 on every call rather than held here. lastMessageId is
     * always passed as null, so the use case starts after the room's newest stored message.
     */
    suspend fun syncMessagesByLastMessageId(roomId: String, updateRoomLastActivityAt: Boolean) {
        // Named arguments keep the nullable lastMessageId and the boolean flag from being swapped
        // by position.
        synchronizeMessagesRoomUseCase.untilId(
            userId =  Datastore360.getId360(),
            roomId =  roomId,
            lastMessageId = null,
            updateRoomLastActivityAt =  updateRoomLastActivityAt)
    }
}
