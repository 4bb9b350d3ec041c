/*
 * Gson body for a socket connection request that serializes the platform field, which defaults to
 * Android and is private, so it cannot be read from outside the class; every other field defaults
 * to null.
 */
package com.global.imac.libdata360.data.socket.chat.requests

import com.google.gson.annotations.SerializedName

data class ConnectionSocketRequest(
    @SerializedName("plataforma")
    private val platform: String = "Android",
    @SerializedName("id360")
    val id360: String? = null,
    @SerializedName("id_sesion")
    val idSession: String? = null,
    @SerializedName("fecha_envio")
    val dateToSend: String? = null,
    @SerializedName("hora_envio")
    val hourToSend: String? = null,
    @SerializedName("id_socket")
    val socketId: String? = null
)
