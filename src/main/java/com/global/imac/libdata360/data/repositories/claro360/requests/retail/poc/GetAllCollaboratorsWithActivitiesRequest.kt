package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Body of the call that reads the collaborators of a manager with their activity counts of one day.
 */
data class GetAllCollaboratorsWithActivitiesRequest(
    @SerializedName("fecha")
    val date: String,
    @SerializedName("id360")
    val id360: Long
)
