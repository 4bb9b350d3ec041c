/*
 * Holds one evidence item read from JSON: a percentage, a status id, a URL and a comment.
 */
package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * All four fields are nullable and default to null when built from Kotlin.
 */
data class EvidenceResponse(
    @SerializedName("percentage") val percentage: Double? = null,
    @SerializedName("id_estado") val statusId: Long? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("comentario") val comment: String? = null
)
