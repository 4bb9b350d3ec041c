package com.global.imac.libdata360.data.socket.chat.requests.room

import com.google.gson.annotations.SerializedName

class UpdateRoomIconRequest(
    @SerializedName("icono")
    val icon: String,
    roomData: SocketCommon
) : DataChatForSocketCommonRequest(roomData)
