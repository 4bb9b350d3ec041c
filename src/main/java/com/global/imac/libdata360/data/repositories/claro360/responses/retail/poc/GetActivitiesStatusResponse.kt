package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * One entry of the activity-status catalog, as GetActivitiesTypesResponse is for the types.
 */
data class GetActivitiesStatusResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("estado") val activityStatus: String?
)
