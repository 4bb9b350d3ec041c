package com.global.imac.libdata360.data.repositories.claro360.control.requests.chat

import com.google.gson.annotations.SerializedName

data class GetAllRoomsRequest(
    @SerializedName("id360")
    val myId360: String
)
