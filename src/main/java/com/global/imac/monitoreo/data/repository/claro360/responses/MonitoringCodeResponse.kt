/*
 * Describes a monitoring code record that Gson fills from JSON, extending Base360Response so it
 * also carries whatever fields that base class declares.
 */
package com.global.imac.monitoreo.data.repository.claro360.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key absent from the JSON leaves its property null and
 * callers must check before use. date_created and date_updated arrive as lists of integers rather
 * than date strings, and id, tipo_area, tipo_usuario and tipo_servicio are numeric while the other
 * codes are strings.
 */
data class MonitoringCodeResponse(
    val area: String? = null,
    @SerializedName("estado") val state: String? = null,
    @SerializedName("date_updated") val dateUpdated: List<Int>? = null,
    @SerializedName("date_created") val dateCreated: List<Int>? = null,
    val active: String? = null,
    @SerializedName("color_fondo") val backgroundColor: String? = null,
    val logo360: String? = null,
    @SerializedName("dependencia") val dependency: String? = null,
    @SerializedName("puesto") val workstation: String? = null,
    @SerializedName("tipo_area") val areaType: Int? = null,
    val logo: String? = null,
    val id: Int? = null,
    val sector: String? = null,
    @SerializedName("tipo_usuario") val userType: Int? = null,
    @SerializedName("tipo_servicio") val serviceType: Int? = null,
    @SerializedName("alias_sector") val aliasSector: String? = null,
) : Base360Response()
