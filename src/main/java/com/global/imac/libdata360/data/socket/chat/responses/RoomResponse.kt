/*
 * Gson model of a chat room as it arrives over the socket. Every field is nullable, so keys
 * missing from the JSON leave null. Counts, flags and timestamps stay as raw strings and are not
 * parsed here. The group, user, last message and participant list map to their own response types.
 */
package com.global.imac.libdata360.data.socket.chat.responses

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equality, hashCode and copy cover all twenty-one fields, including the
 * participant list.
 */
data class RoomResponse (
        @SerializedName("tipo") val type:String?,
        @SerializedName("date_updated") val dateUpdated:String?,
        @SerializedName("date_created") val dateCreated:String?,
        @SerializedName("favorito") val favorite:String?,
        @SerializedName("grupo") val group: GroupDataResponse?,
        @SerializedName("rol") val role:String?,
        @SerializedName("time_updated") val timeUpdated:String?,
        @SerializedName("mask_publica") val publicMask:String?,
        @SerializedName("cantidad_mensajes_no_leidos") val unreadMessagesCount: String?,
        @SerializedName("id_rol") val roleId:String?,
        @SerializedName("segmento") val segment:String?,
        @SerializedName("cantidad_mensajes") val messagesCount:String?,
        @SerializedName("time_created") val timeCreated:String?,
        @SerializedName("id_bot") val botId:String?,
        @SerializedName("archivado") val archived:String?,
        @SerializedName("silenciado") val muted:String?,
        @SerializedName("bloqueada") val blocked:String?,
        @SerializedName("usuario") val user:UserDataResponse?,
        @SerializedName("id") val id: String?,
        @SerializedName("ultimo_mensaje") val lastMessage: LastMessageResponse?,
        @SerializedName("participantes") val participants : List<UserRoomResponse>?
)
