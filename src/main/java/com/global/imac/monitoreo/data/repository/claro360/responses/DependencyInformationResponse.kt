/*
 * Holds one JSON record of twelve fields, each typed as a String, so the coordinates lat and lng
 * and the active flag arrive as text and must be parsed before numeric or boolean use.
 */
package com.global.imac.monitoreo.data.repository.claro360.responses

import com.google.gson.annotations.SerializedName

/**
 * SerializedName binds each property to its JSON key, so renaming a Kotlin property leaves parsing
 * unchanged, while editing a key string stops that field from being read.
 */
data class DependencyInformationResponse(
    @SerializedName("traslado_ccb") val transferCCB: String,
    @SerializedName("idTipoUsuario") val userTypeId: String,
    @SerializedName("lng") val lng: String,
    @SerializedName("direccion") val address: String,
    @SerializedName("crum") val crum: String,
    @SerializedName("id") val id: String,
    @SerializedName("telefono") val phone: String,
    @SerializedName("hospital") val hospital: String,
    @SerializedName("nombre") val name: String,
    @SerializedName("nivel") val level: String,
    @SerializedName("lat") val lat: String,
    @SerializedName("activo") val active: String
)
