package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

import java.util.TimeZone

/**
 * Request body for reassigning an activity to the collaborator identified by [destinationId360].
 *
 * @property id360 Collaborator's identifier.
 * @property timezone Device timezone identifier; defaults to the device timezone.
 * @property activityId Identifier of the activity to reassign.
 * @property destinationId360 Target collaborator's identifier.
 */
data class ReassignActivityRequest(
    @SerializedName("id360")
    val id360: String,

    @SerializedName("timezone")
    val timezone: String = TimeZone.getDefault().id,

    @SerializedName("id_actividad")
    val activityId: Long,

    @SerializedName("id360_destino")
    val destinationId360: Long,
)
