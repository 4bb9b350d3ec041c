package com.global.imac.libdata360.data.socket.chat.responses

import com.google.gson.annotations.SerializedName

/**
 * The response received when you add or remove a person as an administrator in a group.
 */
data class AddOrRemoveAsAdministratorResponse(
    @SerializedName("sala")
    val roomResponse: RoomResponse,
    @SerializedName("id360")
    val id360UserAffected: String?
)
