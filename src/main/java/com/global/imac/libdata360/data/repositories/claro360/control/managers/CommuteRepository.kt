/*
 * Exposes chat rooms, messages and the user directory to callers as suspend functions, one per
 * CommuteService operation. Each method wraps a single service call in a lambda and passes it to
 * safeApiCall, inherited from CallApiImp, returning what that yields with the type written in its
 * signature. The only shared state is the injected service, and no method depends on another
 * having run first.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.managers

import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import com.global.imac.libdata360.data.repositories.claro360.chat.responses.CreateRoomPrivateResponse
import com.global.imac.libdata360.data.repositories.claro360.chat.responses.MessageResponse
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.CreateNewRoomGroupRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.CreateNewRoomPrivateRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.EmptyChatRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.GetAllRoomsRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.LoadMessagesRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.MarkConversationReadRequest
import com.global.imac.libdata360.data.repositories.claro360.control.responses.directory.UserDirectoryResponse
import com.global.imac.libdata360.data.socket.chat.responses.RoomResponse
import com.global.imac.libdata360.domain.network.CallApiImp

class CommuteRepository(private val commuteService: CommuteService) : CallApiImp() {

    /**
     * Both arguments are Strings, so swapping id360 and roomId still compiles but sends them to
     * the service in the wrong order.
     */
    suspend fun getRoomById(id360: String, roomId: String): RoomResponse {
        return safeApiCall { commuteService.getRoomById(id360, roomId) }
    }

    /**
     * Returns the same RoomResponse type as getRoomById, so a room from the list and a room
     * fetched by id can be handled by the same code.
     */
    suspend fun getAllRooms(getAllRoomsRequest: GetAllRoomsRequest): List<RoomResponse> {
        return safeApiCall { commuteService.postAllChatsUser(getAllRoomsRequest) }
    }

    suspend fun emptyChat(emptyChatRequest: EmptyChatRequest): Generic360Response {
        return safeApiCall { commuteService.emptyChat(emptyChatRequest) }
    }

    /**
     * This method and getMessagesFromRoom take the same LoadMessagesRequest but reach different
     * service endpoints, so calling the wrong one still compiles.
     */
    suspend fun getMessagesFromRoomForId(loadMessagesRequest: LoadMessagesRequest): List<MessageResponse>{
        return safeApiCall { commuteService.postMessagesFromRoomFromAndId(loadMessagesRequest) }
    }

    suspend fun getMessagesFromRoom(loadMessagesRequest: LoadMessagesRequest): List<MessageResponse>{
        return safeApiCall { commuteService.postMessagesFromRoom(loadMessagesRequest) }
    }

    suspend fun markConversationRead(markConversationReadRequest: MarkConversationReadRequest): Generic360Response{
        return safeApiCall { commuteService.postMarkConversationRead(markConversationReadRequest) }
    }

    suspend fun createNewRoomGroup(createNewRoomGroupRequest: CreateNewRoomGroupRequest): Generic360Response{
        return safeApiCall { commuteService.postCreateNewRoomGroup(createNewRoomGroupRequest) }
    }

    /**
     * Unlike createNewRoomGroup, which yields a Generic360Response, this returns a
     * CreateRoomPrivateResponse.
     */
    suspend fun createNewRoomPrivate(createNewRoomPrivateRequest: CreateNewRoomPrivateRequest): CreateRoomPrivateResponse{
        return safeApiCall { commuteService.postCreateNewRoomPrivate(createNewRoomPrivateRequest) }
    }

    suspend fun getDirectory(id360: String): List<UserDirectoryResponse>{
        return safeApiCall { commuteService.getDirectory(id360) }
    }

}
