/*
 * Groups a collaborator's per-state activity counts under one activity type, as read from JSON.
 */
package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * A null activities list is distinct from an empty one, and callers must handle both.
 */
data class CollaboratorActivityTypeResponse(
    @SerializedName("id_tipo_actividad") val activityTypeId: Int? = null,
    @SerializedName("tipo_actividad") val activityType: String? = null,
    @SerializedName("actividades") val activities: List<CollaboratorActivityStatusResponse>? = null
)
