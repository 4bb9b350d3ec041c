package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Fields of the last activity seen, sent as [GetActivityFromCollaboratorRequest.lastActivity].
 *
 * All fields are nullable to allow partial population.
 *
 * @property id ID of the last activity.
 * @property priority Priority value of the last activity.
 * @property originPriority Origin priority value of the last activity.
 */
data class LastActivityRequest(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("prioridad")
    val priority: Int? = null,

    @SerializedName("prioridad_origen")
    val originPriority: Int? = null,
)
