package com.global.imac.libdata360.data.socket.chat.requests.room

import com.global.imac.libdata360.domain.models.chat.enums.StatusRequestChatSocketEnum
import com.global.imac.libdata360.domain.models.chat.enums.TypeRequestSocketChat
import com.google.gson.annotations.SerializedName

/**
 * The fields every group administration request carries: who sends it, from which session and
 * socket, for which room, and which request it is. Datastore360.getSocketCommon builds it.
 */
data class SocketCommon(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("id_sesion")
    val sessionId: String,
    @SerializedName("fecha_envio")
    val date: String,
    @SerializedName("hora_envio")
    val time: String,
    @SerializedName("id_socket")
    val socketId: String,
    @SerializedName("id_sala")
    val roomId: String,
    @SerializedName("version")
    val version: Int,
    @SerializedName("evento")
    val nameSocketEvent: TypeRequestSocketChat,
    @SerializedName("estatus")
    val statusRequest: StatusRequestChatSocketEnum
)
