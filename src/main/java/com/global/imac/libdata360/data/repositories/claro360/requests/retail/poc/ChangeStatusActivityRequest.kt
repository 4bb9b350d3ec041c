package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName
import java.util.TimeZone

/**
 * Body of the start, pause and resume calls of an activity; the endpoint decides the transition.
 */
data class ChangeStatusActivityRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("timezone")
    val timezone: String = TimeZone.getDefault().id,
    @SerializedName("id_actividad")
    val activityId: Long
)
