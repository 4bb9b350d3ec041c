/*
 * Gson fills this group of activities sharing one activity type and priority, each activity read
 * as an ActivityResponse.
 */
package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a JSON key that is absent leaves that property null.
 */
data class ActivitiesFromCollaboratorResponse(
    @SerializedName("id_tipo_actividad")
    val activityTypeId: Int? = null,
    @SerializedName("tipo_actividad")
    val activityType: String? = null,
    @SerializedName("prioridad")
    val priority: Int? = null,
    @SerializedName("actividades")
    val activities: List<ActivityResponse>? = null
)
