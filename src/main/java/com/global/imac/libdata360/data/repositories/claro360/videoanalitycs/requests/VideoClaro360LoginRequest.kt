package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests

import com.google.gson.annotations.SerializedName

data class VideoClaro360LoginRequest(
    @SerializedName("correo")
    val email: String,
    @SerializedName("contrasena")
    val password: String
)
