/*
 * Holds one per-state count of a collaborator's activities, as read from JSON by Gson.
 */
package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * The state appears as both a numeric id and a name, and every field may be null.
 */
data class CollaboratorActivityStatusResponse(
    @SerializedName("id_estado") val stateId: Int? = null,
    @SerializedName("total") val total: Int? = null,
    @SerializedName("estado") val state: String? = null
)
