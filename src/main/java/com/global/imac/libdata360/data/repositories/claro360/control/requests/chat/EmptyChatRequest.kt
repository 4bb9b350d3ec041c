package com.global.imac.libdata360.data.repositories.claro360.control.requests.chat

import com.google.gson.annotations.SerializedName

data class EmptyChatRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("id_sala")
    val roomId: String
)
