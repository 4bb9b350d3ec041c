/*
 * Holds the email and token that Gson reads from the JSON keys correo and token.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.google.gson.annotations.SerializedName

data class Claro360Response (
    @SerializedName("correo")
    val email: String? = null,
    @SerializedName("token")
    val token: String? = null
)
