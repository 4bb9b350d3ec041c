package com.global.imac.libdata360.data.socket.chat.requests.room

import com.google.gson.annotations.SerializedName

/**
 * Appoints the participant as administrator, or removes that role: the request type in roomData
 * tells which.
 */
class AppointAsAdministratorChatRequest(
    @SerializedName("id360_participante")
    val idParticipant: String,
    roomData: SocketCommon
) : DataChatForSocketCommonRequest(roomData)
