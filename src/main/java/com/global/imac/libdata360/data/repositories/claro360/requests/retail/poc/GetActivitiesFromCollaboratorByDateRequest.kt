package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Body of the call that reads the activities of a collaborator for one day (date as yyyy-MM-dd).
 */
data class GetActivitiesFromCollaboratorByDateRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("fecha")
    val date: String,
    @SerializedName("timezone")
    val timeZoneId: String,
    @SerializedName("sobrescribir_turno")
    val overrideShiftForManualChanges: Boolean
)
