package com.global.imac.libdata360.data.socket.chat.requests.room

import com.global.imac.libdata360.domain.models.common.Id360Model
import com.google.gson.annotations.SerializedName

class AddParticipantInGroupRequestChat(
    @SerializedName("participantes")
    val listParticipants: List<Id360Model>,
    roomData: SocketCommon
) : DataChatForSocketCommonRequest(roomData)
