package com.global.imac.libdata360.data.repositories.claro360.control.requests

import com.google.gson.annotations.SerializedName

data class VerifyEmailRequest(
    @SerializedName("correo")
    val email: String,
    @SerializedName("nickname")
    val nickname: String,
)
