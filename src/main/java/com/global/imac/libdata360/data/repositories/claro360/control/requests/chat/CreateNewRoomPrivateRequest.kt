package com.global.imac.libdata360.data.repositories.claro360.control.requests.chat

import com.google.gson.annotations.SerializedName

/**
 * A private room between the user (id360) and one other user.
 */
data class CreateNewRoomPrivateRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("id360_destino")
    val targetId360: String
)
