package com.global.imac.libdata360.data.repositories.claro360.control.requests

import com.google.gson.annotations.SerializedName

/**
 * The user types an e-mail or a nickname; the same text goes in both.
 */
data class LoginRequest(
    @SerializedName("password")
    val password: String,
    @SerializedName("correo")
    val email: String,
    @SerializedName("nickname")
    val nickname: String,
)
