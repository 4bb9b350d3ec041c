package com.global.imac.libdata360.data.repositories.claro360.control.requests

import com.google.gson.annotations.SerializedName

/**
 * Asks for a new bearer token for the session of this device.
 */
data class TokenAuth360Request(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("id_modulo_dispositivo")
    val moduleDeviceId: String,
    @SerializedName("id_sesion")
    val sessionId: String,
)
