/*
 * Holds the parameters for loading chat messages in one room. Gson serializes each property under
 * the JSON key named in its SerializedName annotation.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.requests.chat

import com.google.gson.annotations.SerializedName

/**
 * The init, limit and lastMessageId values are nullable, so a request may leave them unset.
 */
data class LoadMessagesRequest(
    @SerializedName("id360")
    val id360:String,
    @SerializedName("id_sala")
    val roomId:String,
    @SerializedName("time_zone")
    val timeZone:String,
    @SerializedName("init")
    val init:String?,
    @SerializedName("limit")
    val limit:String?,
    @SerializedName("id_socket")
    val socketId:String,
    @SerializedName("id_mensaje")
    val lastMessageId:String?
)
