/*
 * Holds one user's membership in a room as Gson reads it from JSON, combining profile fields with
 * room, role and status fields.
 */
package com.global.imac.libdata360.data.socket.chat.responses

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, including ids and flags, so Gson does no numeric or boolean
 * conversion and a missing key leaves null.
 */
data class UserRoomResponse(
    @SerializedName(value = "id360")
    val id360: String?,
    @SerializedName(value = "img")
    val urlImage: String?,
    @SerializedName(value = "id_sala")
    val roomId: String?,
    @SerializedName(value = "alias_general")
    val alias: String?,
    @SerializedName(value = "nombre")
    val name: String?,
    @SerializedName(value = "rol")
    val rolName: String?,
    @SerializedName(value = "id_rol")
    val rolId: String?,
    @SerializedName(value = "activo_participante")
    val participantActive: String?,
    @SerializedName(value = "correo")
    val email: String?,
    @SerializedName(value = "apellido_paterno")
    val lastName: String?,
    @SerializedName(value = "apellido_materno")
    val lastMotherName: String?,
    @SerializedName(value = "archivado")
    val archived: String?,
    @SerializedName(value = "telefono")
    val phone: String?,
    @SerializedName(value = "activo")
    val active: String?
)
