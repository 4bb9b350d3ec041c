/*
 * Carries one sub-activity record that Gson deserializes, including nested EvidenceResponse
 * objects and plain comment strings, with @SerializedName tying each JSON key to a nullable
 * property.
 */
package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin code can build an instance with no arguments or with
 * only some named fields.
 */
data class SubActivityResponse(
    @SerializedName(value = "id")
    val id: Long? = null,

    @SerializedName("subactividad")
    val subActivityName: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("evidencias")
    val evidences: List<EvidenceResponse>? = null,


    @SerializedName("comentarios")
    val comments: List<String>? = null,

    @SerializedName("id_actividad")
    val activityId: Long? = null,

    @SerializedName("id_estado")
    val statusId: Long? = null,

    @SerializedName("estado")
    val status: String? = null,

    @SerializedName("created_at_estado")
    val statusCreatedAt: String? = null,

    @SerializedName("icono")
    val productIconUrl: String? = null,
)
