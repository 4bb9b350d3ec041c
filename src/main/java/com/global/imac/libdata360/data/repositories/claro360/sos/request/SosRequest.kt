package com.global.imac.libdata360.data.repositories.claro360.sos.request

import com.google.gson.annotations.SerializedName

/**
 * An SOS: who asks ([senderUserId]), the meeting where the operator finds them (app id, room, own uid, call
 * id, token), the kind of help ([emergencyRequest], a SosType id), and when and where it was sent.
 */
data class SosRequest(
    @SerializedName("id360")
    val senderUserId: String,
    @SerializedName("appId")
    val appId: String,
    @SerializedName("channel_name")
    val roomName: String,
    @SerializedName("uid")
    val uuid: String,
    @SerializedName("id_llamada")
    val tagId: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("mode")
    val emergencyRequest: String,
    @SerializedName("fecha")
    val sendDate: String,
    @SerializedName("hora")
    val sendTime: String,
    @SerializedName("lng")
    val sendLong: String,
    @SerializedName("lat")
    val sendLat: String,
    @SerializedName("time_zone")
    val sendTimeZone: String
)
