/*
 * Gson model of a participant removal: the affected room plus the removed id360.
 */
package com.global.imac.libdata360.data.socket.chat.responses

import com.google.gson.annotations.SerializedName

data class RemoveParticipantResponse(
    @SerializedName("sala") val roomResponse: RoomResponse,
    @SerializedName("id360") val id360Removed: String?
)
