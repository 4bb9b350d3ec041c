/*
 * Gson maps app version JSON with Spanish keys onto English-named properties, such as actualizar
 * onto requiredUpdate.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.google.gson.annotations.SerializedName

/**
 * These properties are non-null with no defaults, yet Gson sets fields without Kotlin null checks,
 * so a missing key can still leave null here.
 */
data class VersionAppResponse (
    @SerializedName("descripcion") val description: String,
    @SerializedName("fecha") val date: String,
    @SerializedName("estado") val state: String,
    @SerializedName("actualizar") val requiredUpdate: Boolean,
    @SerializedName("hora") val hour: String,
    @SerializedName("version") val version: String,
    @SerializedName("nombre") val name: String,
    @SerializedName("url") val url: String
)
