package com.global.imac.libdata360.data.repositories.claro360.meeting.response

import com.google.gson.annotations.SerializedName

/**
 * Información necesaria para iniciar la videollamada
 *
 * @property appCert String?
 * @property idAccount Long?
 * @property id360 String?
 * @property appId String?
 * @property channelName String?
 * @property userId String?
 * @property callId String?
 * @property token String?
 */
data class MeetingResponse(
    val appCert: String?,
    // ToDo revisar tipo de dato
    @SerializedName("id_account")
    val idAccount: Long?,
    @SerializedName("id_usuario")
    val id360: String? = null,
    val appId: String?,
    val channelName: String?,
    val userId: String?,
    @SerializedName("id_llamada")
    val callId: String?,
    val token: String?
)
