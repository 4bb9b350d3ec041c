/*
 * Holds a user's profile as Gson reads it from JSON, with @SerializedName binding each property to
 * its JSON key.
 */
package com.global.imac.libdata360.data.socket.chat.responses

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves that property null.
 */
data class UserDataResponse(
    @SerializedName(value = "img")
    val urlIcon: String?,
    @SerializedName(value = "id360")
    val id360: String?,
    @SerializedName(value = "correo")
    val email: String?,
    @SerializedName(value = "apellido_paterno")
    val lastName: String?,
    @SerializedName(value = "apellido_materno")
    val lastMaternalName: String?,
    @SerializedName(value = "telefono")
    val phone: String?,
    @SerializedName(value = "nombre")
    val name: String?
)
