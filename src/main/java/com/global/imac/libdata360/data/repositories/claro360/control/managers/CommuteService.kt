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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The chat service (the "conmutador") on the COMMUTE base URL: directory, rooms and messages.
 */
interface CommuteService {

    @GET("CONMUTADOR/API/directorio")
    suspend fun getDirectory(
        @Query("id360") id360: String
    ): Response<List<UserDirectoryResponse>>

    @POST("CONMUTADOR/API/salas/usuario")
    suspend fun postAllChatsUser(
        @Body getAllRoomsRequest: GetAllRoomsRequest
    ): Response<List<RoomResponse>>

    @GET("CONMUTADOR/API/salas/sala")
    suspend fun getRoomById(
        @Query("id360") id360: String,
        @Query("id_sala") roomId: String
    ): Response<RoomResponse>

    @POST("CONMUTADOR/API/mensajes/sala")
    suspend fun postMessagesFromRoom(
        @Body loadMessagesRequest: LoadMessagesRequest
    ): Response<List<MessageResponse>>

    /** The messages of the room that came after lastMessageId. */
    @POST("CONMUTADOR/API/mensajes/sala/desde_id")
    suspend fun postMessagesFromRoomFromAndId(
        @Body loadMessagesRequest: LoadMessagesRequest
    ): Response<List<MessageResponse>>

    @POST("CONMUTADOR/API/salas/crear/privada")
    suspend fun postCreateNewRoomPrivate(
        @Body createNewRoomPrivateRequest: CreateNewRoomPrivateRequest
    ): Response<CreateRoomPrivateResponse>

    @POST("CONMUTADOR/API/salas/crear/grupo")
    suspend fun postCreateNewRoomGroup(
        @Body createNewRoomGroupRequest: CreateNewRoomGroupRequest
    ): Response<Generic360Response>

    @POST("CONMUTADOR/API/salas/leida")
    suspend fun postMarkConversationRead(
        @Body markConversationReadRequest: MarkConversationReadRequest
    ): Response<Generic360Response>

    @POST("CONMUTADOR/API/salas/vaciar")
    suspend fun emptyChat(
        @Body emptyChatRequest: EmptyChatRequest
    ): Response<Generic360Response>
}
