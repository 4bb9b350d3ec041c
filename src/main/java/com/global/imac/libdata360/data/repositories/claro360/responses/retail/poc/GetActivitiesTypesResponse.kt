/*
 * Pairs an activity-type id with its name, as read from JSON by Gson.
 */
package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other responses, these fields have no defaults, so Kotlin callers must pass both.
 */
data class GetActivitiesTypesResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("tipo_actividad") val activityType: String?
)
