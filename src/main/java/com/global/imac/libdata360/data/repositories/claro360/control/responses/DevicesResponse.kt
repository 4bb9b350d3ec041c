/*
 * Describes one device entry that Gson fills from Spanish-named JSON keys, which SerializedName
 * maps onto English Kotlin property names.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String defaulting to null, so missing keys stay null and flags like
 * sessionActive and active arrive as text, not booleans.
 */
data class DevicesResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("modulo")
    val module: String? = null,
    @SerializedName("id_dispositivo")
    val deviceId: String? = null,
    @SerializedName("firebase_token")
    val firebaseToken: String? = null,
    @SerializedName("id360")
    val id360: String? = null,
    @SerializedName("sesion_activa")
    val sessionActive: String? = null,
    @SerializedName("so")
    val so: String? = null,
    @SerializedName("modelo")
    val model: String? = null,
    @SerializedName("origen")
    val origin: String? = null,
    @SerializedName("activo")
    val active: String? = null,
    @SerializedName("idModulo")
    val moduleId: String? = null,
    @SerializedName("id_proyecto")
    val projectId: String? = null,
)
