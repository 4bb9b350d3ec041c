package com.global.imac.libdata360.data.socket.chat.requests.room

import com.google.gson.annotations.SerializedName

class UpdateRoomDescriptionRequest(
    @SerializedName("descripcion")
    val description: String,
    roomData: SocketCommon
) : DataChatForSocketCommonRequest(roomData)
