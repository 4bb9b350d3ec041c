package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import android.icu.util.TimeZone

import com.google.gson.annotations.SerializedName

/**
 * Request body for retrieving the activities of a collaborator.
 *
 * [timezone] defaults to the device timezone and [requiredTraceability] defaults to true.
 *
 * @property timezone Device timezone identifier.
 * @property requiredTraceability Sent as the "trazabilidad" flag.
 * @property filters Optional filter object narrowing the activity query.
 * @property maxActivities Maximum number of activities to return per request.
 * @property lastActivity Fields of the last activity seen.
 */
data class GetActivityFromCollaboratorRequest(
    @SerializedName("timezone")
    val timezone: String = TimeZone.getDefault().id,

    @SerializedName("trazabilidad")
    val requiredTraceability: Boolean = true,

    @SerializedName("filtros")
    val filters: ActivityFiltersRequest? = null,

    @SerializedName("paso")
    val maxActivities: Int? = null,

    @SerializedName("ultima_actividad")
    val lastActivity: LastActivityRequest? = null,
)
