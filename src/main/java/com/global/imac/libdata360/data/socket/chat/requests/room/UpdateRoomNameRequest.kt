package com.global.imac.libdata360.data.socket.chat.requests.room

import com.google.gson.annotations.SerializedName

class UpdateRoomNameRequest(
    @SerializedName("nombre")
    val name: String,
    roomData: SocketCommon
) : DataChatForSocketCommonRequest(roomData)
