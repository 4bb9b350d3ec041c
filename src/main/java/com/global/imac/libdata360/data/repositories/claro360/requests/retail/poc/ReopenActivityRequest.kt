package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

import java.util.TimeZone

/**
 * Request body for reopening an activity, supplying a [reason].
 *
 * @property id360 Collaborator's identifier.
 * @property timezone Device timezone identifier; defaults to the device timezone.
 * @property activityId Identifier of the activity to reopen.
 * @property reason Justification for reopening the activity.
 */
data class ReopenActivityRequest(
    @SerializedName("id360")
    val id360: String,

    @SerializedName("timezone")
    val timezone: String = TimeZone.getDefault().id,

    @SerializedName("id_actividad")
    val activityId: Long,

    @SerializedName("motivo")
    val reason: String,
)
