package com.global.imac.libdata360.data.repositories.claro360.control.requests.profile

import com.google.gson.annotations.SerializedName

data class AccessTokenRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("token")
    val token: String,
)
