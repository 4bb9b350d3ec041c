package com.global.imac.libdata360.data.socket.chat.responses

import com.google.gson.annotations.SerializedName

/**
 * Generic socket reply carrying an optional room id, id360 and message text.
 */
data class SocketGenericResponse(
        @SerializedName("id_sala") val roomId: String?,
        @SerializedName("id360") val id360: String?,
        @SerializedName("mensaje") val message: String?
)
