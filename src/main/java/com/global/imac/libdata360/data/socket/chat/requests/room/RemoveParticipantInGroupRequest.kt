package com.global.imac.libdata360.data.socket.chat.requests.room

import com.google.gson.annotations.SerializedName

class RemoveParticipantInGroupRequest(
    @SerializedName("id360_participante")
    val idParticipant: String,
    roomData: SocketCommon
) : DataChatForSocketCommonRequest(roomData)
