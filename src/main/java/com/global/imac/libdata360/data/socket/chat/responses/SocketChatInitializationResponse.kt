/*
 * Gson model of the socket connection handshake. Every field defaults to null, which gives Kotlin
 * a no-argument constructor Gson can use.
 */
package com.global.imac.libdata360.data.socket.chat.responses

import com.google.gson.annotations.SerializedName

data class SocketChatInitializationResponse(
    @SerializedName("id_socket") val socketId: String? = null,
    @SerializedName("hora_conexion") val timeConnectionHoursMinutesSeconds: String? = null,
    @SerializedName("fecha_conexion") val dateConnectionYearMonthDay: String? = null,
    @SerializedName("version") val version : String? = null
)
