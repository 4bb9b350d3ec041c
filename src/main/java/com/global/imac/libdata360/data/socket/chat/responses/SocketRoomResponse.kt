package com.global.imac.libdata360.data.socket.chat.responses

import com.google.gson.annotations.SerializedName

/**
 * Socket payload wrapping a single room, which may be null.
 */
data class SocketRoomResponse(
    @SerializedName("sala") val roomResponse: RoomResponse?
)
